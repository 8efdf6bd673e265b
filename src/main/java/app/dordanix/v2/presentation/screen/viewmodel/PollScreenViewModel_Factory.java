/*
 * Builds PollScreenViewModel objects for the dependency graph. create stores three providers. Each
 * get call asks every provider for a value and passes the three results to newInstance, which runs
 * the constructor. Code that already holds the use cases and handle can call newInstance directly
 * and skip the providers.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.dordanix.v2.domain.use_case.ApplyPollUseCase;
import app.dordanix.v2.domain.use_case.GetPollUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PollScreenViewModel_Factory implements Factory<PollScreenViewModel> {
  private final Provider<GetPollUseCase> getPollUseCaseProvider;

  private final Provider<ApplyPollUseCase> applyPollUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create. Providers are stored as given with no null
   * check, so a null provider shows up only when get runs.
   */
  private PollScreenViewModel_Factory(Provider<GetPollUseCase> getPollUseCaseProvider,
      Provider<ApplyPollUseCase> applyPollUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getPollUseCaseProvider = getPollUseCaseProvider;
    this.applyPollUseCaseProvider = applyPollUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PollScreenViewModel get() {
    // Providers are asked in constructor order, and every call builds a new view model; whether
    // the use cases handed back are shared is up to each provider.
    return newInstance(getPollUseCaseProvider.get(), applyPollUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static PollScreenViewModel_Factory create(
      Provider<GetPollUseCase> getPollUseCaseProvider,
      Provider<ApplyPollUseCase> applyPollUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PollScreenViewModel_Factory(getPollUseCaseProvider, applyPollUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Arguments go to the constructor unchanged and in the same order.
   */
  public static PollScreenViewModel newInstance(GetPollUseCase gpuc, ApplyPollUseCase apuc,
      SavedStateHandle handle) {
    return new PollScreenViewModel(gpuc, apuc, handle);
  }
}
