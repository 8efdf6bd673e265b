/*
 * Builds CreateClanScreenViewModel objects for dependency injection from four providers: a draft
 * lookup, clan creation, data store and sound use case. create() is the only way to obtain the
 * factory. get() resolves the four providers and passes the values to newInstance, which calls the
 * constructor.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.CreateClanUseCase;
import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetClanInDraftUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateClanScreenViewModel_Factory implements Factory<CreateClanScreenViewModel> {
  private final Provider<GetClanInDraftUseCase> getClanInDraftUseCaseProvider;

  private final Provider<CreateClanUseCase> createClanUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<SoundUseCase> soundUseCaseProvider;

  private CreateClanScreenViewModel_Factory(
      Provider<GetClanInDraftUseCase> getClanInDraftUseCaseProvider,
      Provider<CreateClanUseCase> createClanUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider) {
    this.getClanInDraftUseCaseProvider = getClanInDraftUseCaseProvider;
    this.createClanUseCaseProvider = createClanUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.soundUseCaseProvider = soundUseCaseProvider;
  }

  @Override
  public CreateClanScreenViewModel get() {
    // Arguments resolve left to right, so a provider that throws stops the later ones and no view
    // model is built. Each successful call constructs a new instance.
    return newInstance(getClanInDraftUseCaseProvider.get(), createClanUseCaseProvider.get(), dataStoreUseCaseProvider.get(), soundUseCaseProvider.get());
  }

  public static CreateClanScreenViewModel_Factory create(
      Provider<GetClanInDraftUseCase> getClanInDraftUseCaseProvider,
      Provider<CreateClanUseCase> createClanUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider) {
    return new CreateClanScreenViewModel_Factory(getClanInDraftUseCaseProvider, createClanUseCaseProvider, dataStoreUseCaseProvider, soundUseCaseProvider);
  }

  /**
   * Keeps the constructor's parameter order. A change to the constructor must be mirrored here, in
   * get(), in create() and in the fields.
   */
  public static CreateClanScreenViewModel newInstance(GetClanInDraftUseCase gciduc,
      CreateClanUseCase ccuc, DataStoreUseCase dsuc, SoundUseCase suc) {
    return new CreateClanScreenViewModel(gciduc, ccuc, dsuc, suc);
  }
}
