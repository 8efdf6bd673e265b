/*
 * Builds UpdateAppScreenViewModel objects. create() keeps a use case provider and a
 * SavedStateHandle provider, and get() resolves both and hands them to newInstance.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.dordanix.v2.domain.use_case.GetUpdateUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateAppScreenViewModel_Factory implements Factory<UpdateAppScreenViewModel> {
  private final Provider<GetUpdateUseCase> guucProvider;

  private final Provider<SavedStateHandle> sshProvider;

  private UpdateAppScreenViewModel_Factory(Provider<GetUpdateUseCase> guucProvider,
      Provider<SavedStateHandle> sshProvider) {
    this.guucProvider = guucProvider;
    this.sshProvider = sshProvider;
  }

  /**
   * Queries both providers on every call, so each call yields a new view model. The argument order
   * must match the constructor.
   */
  @Override
  public UpdateAppScreenViewModel get() {
    return newInstance(guucProvider.get(), sshProvider.get());
  }

  public static UpdateAppScreenViewModel_Factory create(Provider<GetUpdateUseCase> guucProvider,
      Provider<SavedStateHandle> sshProvider) {
    return new UpdateAppScreenViewModel_Factory(guucProvider, sshProvider);
  }

  /**
   * Lets callers build the view model directly from values they have already resolved.
   */
  public static UpdateAppScreenViewModel newInstance(GetUpdateUseCase guuc, SavedStateHandle ssh) {
    return new UpdateAppScreenViewModel(guuc, ssh);
  }
}
