/*
 * Builds MultiAccountScreenViewModel for Dagger from one SavedStateHandle provider. create stores
 * it, and get resolves it and passes the result to newInstance.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiAccountScreenViewModel_Factory implements Factory<MultiAccountScreenViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private MultiAccountScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MultiAccountScreenViewModel get() {
    // A fresh ViewModel is made on each call, and the handle is resolved at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static MultiAccountScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MultiAccountScreenViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Direct constructor path for callers that already hold a SavedStateHandle.
   */
  public static MultiAccountScreenViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MultiAccountScreenViewModel(savedStateHandle);
  }
}
