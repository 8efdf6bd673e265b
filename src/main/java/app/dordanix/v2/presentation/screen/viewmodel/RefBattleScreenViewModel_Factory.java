/*
 * Builds RefBattleScreenViewModel from a DataStoreUseCase and a GetRefBattleUseCase. create stores
 * a Provider for each, get resolves both in that order, and newInstance passes them by position to
 * the view model constructor.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetRefBattleUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefBattleScreenViewModel_Factory implements Factory<RefBattleScreenViewModel> {
  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<GetRefBattleUseCase> getRefBattleUseCaseProvider;

  /**
   * Private, so instances are made only through create.
   */
  private RefBattleScreenViewModel_Factory(Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetRefBattleUseCase> getRefBattleUseCaseProvider) {
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.getRefBattleUseCaseProvider = getRefBattleUseCaseProvider;
  }

  /**
   * Each call resolves both providers again and returns a new view model; nothing is cached here.
   */
  @Override
  public RefBattleScreenViewModel get() {
    return newInstance(dataStoreUseCaseProvider.get(), getRefBattleUseCaseProvider.get());
  }

  public static RefBattleScreenViewModel_Factory create(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetRefBattleUseCase> getRefBattleUseCaseProvider) {
    return new RefBattleScreenViewModel_Factory(dataStoreUseCaseProvider, getRefBattleUseCaseProvider);
  }

  /**
   * The argument order must match the RefBattleScreenViewModel constructor, since the values are
   * forwarded unchanged.
   */
  public static RefBattleScreenViewModel newInstance(DataStoreUseCase dataStoreUseCase,
      GetRefBattleUseCase getRefBattleUseCase) {
    return new RefBattleScreenViewModel(dataStoreUseCase, getRefBattleUseCase);
  }
}
