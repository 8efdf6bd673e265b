/*
 * Builds ChampScreenViewModel instances on demand. The factory keeps two providers from
 * construction, and each get() call asks both for a value, then passes them through newInstance to
 * the view model constructor with the DataStoreUseCase first.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetChampUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChampScreenViewModel_Factory implements Factory<ChampScreenViewModel> {
  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<GetChampUseCase> getChampUseCaseProvider;

  private ChampScreenViewModel_Factory(Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetChampUseCase> getChampUseCaseProvider) {
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.getChampUseCaseProvider = getChampUseCaseProvider;
  }

  @Override
  public ChampScreenViewModel get() {
    // The providers are queried on every call rather than at construction, so whether the use
    // cases are shared or fresh depends on the providers themselves.
    return newInstance(dataStoreUseCaseProvider.get(), getChampUseCaseProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static ChampScreenViewModel_Factory create(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetChampUseCase> getChampUseCaseProvider) {
    return new ChampScreenViewModel_Factory(dataStoreUseCaseProvider, getChampUseCaseProvider);
  }

  /**
   * Callers that already hold both use cases can build the view model here without any providers.
   */
  public static ChampScreenViewModel newInstance(DataStoreUseCase dsuc, GetChampUseCase gcuc) {
    return new ChampScreenViewModel(dsuc, gcuc);
  }
}
