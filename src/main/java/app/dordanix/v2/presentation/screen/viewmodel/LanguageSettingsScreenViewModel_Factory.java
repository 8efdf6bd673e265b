/*
 * Builds LanguageSettingsScreenViewModel instances for Dagger from one DataStoreUseCase provider.
 * create stores the provider in a new factory. Each get() takes a use case from it and hands it to
 * newInstance, which calls the view model constructor directly. newInstance also serves callers
 * that already hold a use case.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LanguageSettingsScreenViewModel_Factory implements Factory<LanguageSettingsScreenViewModel> {
  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private LanguageSettingsScreenViewModel_Factory(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
  }

  @Override
  public LanguageSettingsScreenViewModel get() {
    // The provider is queried per call, not once when the factory is built, so every view model is
    // built with the provider's current result.
    return newInstance(dataStoreUseCaseProvider.get());
  }

  public static LanguageSettingsScreenViewModel_Factory create(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    return new LanguageSettingsScreenViewModel_Factory(dataStoreUseCaseProvider);
  }

  public static LanguageSettingsScreenViewModel newInstance(
      DataStoreUseCase dataStoreUseCase) {
    return new LanguageSettingsScreenViewModel(dataStoreUseCase);
  }
}
