/*
 * Builds ProfileViewStatsScreenViewModel from a DataStoreUseCase, a GetProfileStatsUseCase and a
 * SavedStateHandle. create stores one Provider for each. get resolves them in that order and hands
 * them to newInstance, which calls the view model constructor with the values by position.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetProfileStatsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileViewStatsScreenViewModel_Factory implements Factory<ProfileViewStatsScreenViewModel> {
  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<GetProfileStatsUseCase> getProfileStatsUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances are made only through create.
   */
  private ProfileViewStatsScreenViewModel_Factory(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetProfileStatsUseCase> getProfileStatsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.getProfileStatsUseCaseProvider = getProfileStatsUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each call resolves all three providers again and returns a new view model; a failure in any
   * provider propagates and nothing is built.
   */
  @Override
  public ProfileViewStatsScreenViewModel get() {
    return newInstance(dataStoreUseCaseProvider.get(), getProfileStatsUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Stores the providers without calling them, so dependency resolution waits until get.
   */
  public static ProfileViewStatsScreenViewModel_Factory create(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetProfileStatsUseCase> getProfileStatsUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileViewStatsScreenViewModel_Factory(dataStoreUseCaseProvider, getProfileStatsUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must match the view model constructor, since the values are forwarded
   * unchanged.
   */
  public static ProfileViewStatsScreenViewModel newInstance(DataStoreUseCase dataStoreUseCase,
      GetProfileStatsUseCase getProfileStatsUseCase, SavedStateHandle savedStateHandle) {
    return new ProfileViewStatsScreenViewModel(dataStoreUseCase, getProfileStatsUseCase, savedStateHandle);
  }
}
