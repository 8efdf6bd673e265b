/*
 * Builds a RefCodeScreenViewModel from two use-case providers and resolves them only when get() is
 * called, not when the factory is made. The constructor is private, so callers get a factory
 * through create(). newInstance() is the one place that calls the view model constructor.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.SetFriendUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefCodeScreenViewModel_Factory implements Factory<RefCodeScreenViewModel> {
  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<SetFriendUseCase> setFriendUseCaseProvider;

  private RefCodeScreenViewModel_Factory(Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<SetFriendUseCase> setFriendUseCaseProvider) {
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.setFriendUseCaseProvider = setFriendUseCaseProvider;
  }

  @Override
  public RefCodeScreenViewModel get() {
    // Each call resolves both providers again and returns a new view model. Whether the use cases
    // are shared between view models depends on how their providers are bound.
    return newInstance(dataStoreUseCaseProvider.get(), setFriendUseCaseProvider.get());
  }

  public static RefCodeScreenViewModel_Factory create(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<SetFriendUseCase> setFriendUseCaseProvider) {
    return new RefCodeScreenViewModel_Factory(dataStoreUseCaseProvider, setFriendUseCaseProvider);
  }

  public static RefCodeScreenViewModel newInstance(DataStoreUseCase dataStoreUseCase,
      SetFriendUseCase setFriendUseCase) {
    return new RefCodeScreenViewModel(dataStoreUseCase, setFriendUseCase);
  }
}
