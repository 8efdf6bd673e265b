/*
 * Builds RaffleScreenViewModel from five use cases: raffle listing, data store, joining, member
 * listing and sound. create stores one Provider per use case. get resolves each provider in that
 * fixed order and passes the results to newInstance. newInstance hands them by position to the
 * view model constructor. Unlike the profile factories, no SavedStateHandle is injected here.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetRaffleMembersUseCase;
import app.dordanix.v2.domain.use_case.GetRafflesUseCase;
import app.dordanix.v2.domain.use_case.JoinInRaffleUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so the injector can obtain a RaffleScreenViewModel through get
 * alone.
 */
public final class RaffleScreenViewModel_Factory implements Factory<RaffleScreenViewModel> {
  /**
   * Each field supplies one constructor argument. The providers' own bindings decide whether
   * repeated get calls share use case instances.
   */
  private final Provider<GetRafflesUseCase> getRafflesUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<JoinInRaffleUseCase> joinInRaffleUseCaseProvider;

  private final Provider<GetRaffleMembersUseCase> getRaffleMembersUseCaseProvider;

  private final Provider<SoundUseCase> soundUseCaseProvider;

  /**
   * Private, so instances are made only through create.
   */
  private RaffleScreenViewModel_Factory(Provider<GetRafflesUseCase> getRafflesUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<JoinInRaffleUseCase> joinInRaffleUseCaseProvider,
      Provider<GetRaffleMembersUseCase> getRaffleMembersUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider) {
    this.getRafflesUseCaseProvider = getRafflesUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.joinInRaffleUseCaseProvider = joinInRaffleUseCaseProvider;
    this.getRaffleMembersUseCaseProvider = getRaffleMembersUseCaseProvider;
    this.soundUseCaseProvider = soundUseCaseProvider;
  }

  /**
   * Each call resolves all five providers and returns a new view model; nothing is cached, and an
   * exception from any provider stops construction.
   */
  @Override
  public RaffleScreenViewModel get() {
    return newInstance(getRafflesUseCaseProvider.get(), dataStoreUseCaseProvider.get(), joinInRaffleUseCaseProvider.get(), getRaffleMembersUseCaseProvider.get(), soundUseCaseProvider.get());
  }

  /**
   * Wraps the providers without invoking them, so no use case is created until get is called.
   */
  public static RaffleScreenViewModel_Factory create(
      Provider<GetRafflesUseCase> getRafflesUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<JoinInRaffleUseCase> joinInRaffleUseCaseProvider,
      Provider<GetRaffleMembersUseCase> getRaffleMembersUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider) {
    return new RaffleScreenViewModel_Factory(getRafflesUseCaseProvider, dataStoreUseCaseProvider, joinInRaffleUseCaseProvider, getRaffleMembersUseCaseProvider, soundUseCaseProvider);
  }

  /**
   * The parameter order mirrors the RaffleScreenViewModel constructor, and the values are
   * forwarded unchanged.
   */
  public static RaffleScreenViewModel newInstance(GetRafflesUseCase getRafflesUseCase,
      DataStoreUseCase dataStoreUseCase, JoinInRaffleUseCase joinInRaffleUseCase,
      GetRaffleMembersUseCase getRaffleMembersUseCase, SoundUseCase soundUseCase) {
    return new RaffleScreenViewModel(getRafflesUseCase, dataStoreUseCase, joinInRaffleUseCase, getRaffleMembersUseCase, soundUseCase);
  }
}
