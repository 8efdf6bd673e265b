/*
 * Builds TrophyScreenViewModel objects for Dagger. create() stores three providers, and each get()
 * pulls one value from each provider and passes them through newInstance to the constructor.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetTrophyLineUseCase;
import app.dordanix.v2.domain.use_case.GetTrophyTopUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrophyScreenViewModel_Factory implements Factory<TrophyScreenViewModel> {
  private final Provider<DataStoreUseCase> dsucProvider;

  private final Provider<GetTrophyLineUseCase> gtluProvider;

  private final Provider<GetTrophyTopUseCase> gttuProvider;

  private TrophyScreenViewModel_Factory(Provider<DataStoreUseCase> dsucProvider,
      Provider<GetTrophyLineUseCase> gtluProvider, Provider<GetTrophyTopUseCase> gttuProvider) {
    this.dsucProvider = dsucProvider;
    this.gtluProvider = gtluProvider;
    this.gttuProvider = gttuProvider;
  }

  /**
   * Asks every provider on each call, so each call constructs a new view model. The provider order
   * must match the constructor's parameter order.
   */
  @Override
  public TrophyScreenViewModel get() {
    return newInstance(dsucProvider.get(), gtluProvider.get(), gttuProvider.get());
  }

  public static TrophyScreenViewModel_Factory create(Provider<DataStoreUseCase> dsucProvider,
      Provider<GetTrophyLineUseCase> gtluProvider, Provider<GetTrophyTopUseCase> gttuProvider) {
    return new TrophyScreenViewModel_Factory(dsucProvider, gtluProvider, gttuProvider);
  }

  /**
   * Static path that skips the providers, so callers can pass already-resolved use cases straight
   * to the constructor.
   */
  public static TrophyScreenViewModel newInstance(DataStoreUseCase dsuc,
      GetTrophyLineUseCase gtluc, GetTrophyTopUseCase gttuc) {
    return new TrophyScreenViewModel(dsuc, gtluc, gttuc);
  }
}
