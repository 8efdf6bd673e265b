/*
 * Builds a RoutingScreenViewModel from five providers: four domain use cases and the
 * SavedStateHandle. No dependency is resolved until get(), which takes one value from each
 * provider and passes them to newInstance(), the only place the view model constructor is called.
 * The constructor is private, so callers get a factory through create().
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.dordanix.v2.domain.use_case.CancelAccountDeletingUseCase;
import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetFullUserDataUseCase;
import app.dordanix.v2.domain.use_case.GetSimIsoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RoutingScreenViewModel_Factory implements Factory<RoutingScreenViewModel> {
  /**
   * The fields are final and set once, so a given factory always resolves from the same five
   * providers.
   */
  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<GetFullUserDataUseCase> getFullUserDataUseCaseProvider;

  private final Provider<GetSimIsoUseCase> getSimIsoUseCaseProvider;

  private final Provider<CancelAccountDeletingUseCase> cancelAccountDeletingUseCaseProvider;

  /**
   * Supplies the SavedStateHandle, which is passed as the constructor's last argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private RoutingScreenViewModel_Factory(Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetFullUserDataUseCase> getFullUserDataUseCaseProvider,
      Provider<GetSimIsoUseCase> getSimIsoUseCaseProvider,
      Provider<CancelAccountDeletingUseCase> cancelAccountDeletingUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.getFullUserDataUseCaseProvider = getFullUserDataUseCaseProvider;
    this.getSimIsoUseCaseProvider = getSimIsoUseCaseProvider;
    this.cancelAccountDeletingUseCaseProvider = cancelAccountDeletingUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RoutingScreenViewModel get() {
    // Providers are read left to right in constructor order. If one throws, construction stops
    // before any view model exists and the later providers are not called.
    return newInstance(dataStoreUseCaseProvider.get(), getFullUserDataUseCaseProvider.get(), getSimIsoUseCaseProvider.get(), cancelAccountDeletingUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Arguments must follow the constructor's parameter order. Because all five types differ, a
   * swapped pair fails to compile instead of wiring a value into the wrong slot.
   */
  public static RoutingScreenViewModel_Factory create(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetFullUserDataUseCase> getFullUserDataUseCaseProvider,
      Provider<GetSimIsoUseCase> getSimIsoUseCaseProvider,
      Provider<CancelAccountDeletingUseCase> cancelAccountDeletingUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RoutingScreenViewModel_Factory(dataStoreUseCaseProvider, getFullUserDataUseCaseProvider, getSimIsoUseCaseProvider, cancelAccountDeletingUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from values that are already resolved and skips the providers entirely.
   */
  public static RoutingScreenViewModel newInstance(DataStoreUseCase dataStoreUseCase,
      GetFullUserDataUseCase getFullUserDataUseCase, GetSimIsoUseCase getSimIsoUseCase,
      CancelAccountDeletingUseCase cancelAccountDeletingUseCase,
      SavedStateHandle savedStateHandle) {
    return new RoutingScreenViewModel(dataStoreUseCase, getFullUserDataUseCase, getSimIsoUseCase, cancelAccountDeletingUseCase, savedStateHandle);
  }
}
