/*
 * Builds ClanEventScreenViewModel instances on demand. Two providers are kept from construction.
 * On each get() call, a value is pulled from each provider and passed through newInstance to the
 * view model constructor, with the GetClanEventUseCase first and the DataStoreUseCase second.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetClanEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClanEventScreenViewModel_Factory implements Factory<ClanEventScreenViewModel> {
  private final Provider<GetClanEventUseCase> getClanEventUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private ClanEventScreenViewModel_Factory(
      Provider<GetClanEventUseCase> getClanEventUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    this.getClanEventUseCaseProvider = getClanEventUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
  }

  @Override
  public ClanEventScreenViewModel get() {
    // Both providers are asked on every call, so whether the use cases are shared between view
    // models is decided by those providers.
    return newInstance(getClanEventUseCaseProvider.get(), dataStoreUseCaseProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static ClanEventScreenViewModel_Factory create(
      Provider<GetClanEventUseCase> getClanEventUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    return new ClanEventScreenViewModel_Factory(getClanEventUseCaseProvider, dataStoreUseCaseProvider);
  }

  /**
   * The parameter order here matches the view model constructor, and get() follows the same order.
   */
  public static ClanEventScreenViewModel newInstance(GetClanEventUseCase gceuc,
      DataStoreUseCase dsuc) {
    return new ClanEventScreenViewModel(gceuc, dsuc);
  }
}
