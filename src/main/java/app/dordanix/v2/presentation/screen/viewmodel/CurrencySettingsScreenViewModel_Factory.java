/*
 * Builds CurrencySettingsScreenViewModel objects from a single DataStoreUseCase provider. create()
 * wraps the provider, and get() resolves it and passes the value to newInstance, which calls the
 * constructor.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CurrencySettingsScreenViewModel_Factory implements Factory<CurrencySettingsScreenViewModel> {
  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private CurrencySettingsScreenViewModel_Factory(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
  }

  @Override
  public CurrencySettingsScreenViewModel get() {
    // Resolves the provider on every call and always constructs a new view model.
    return newInstance(dataStoreUseCaseProvider.get());
  }

  public static CurrencySettingsScreenViewModel_Factory create(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    return new CurrencySettingsScreenViewModel_Factory(dataStoreUseCaseProvider);
  }

  public static CurrencySettingsScreenViewModel newInstance(DataStoreUseCase dsuc) {
    return new CurrencySettingsScreenViewModel(dsuc);
  }
}
