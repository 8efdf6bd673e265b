/*
 * Builds OrderScreenViewModel for Dagger from DataStoreUseCase, GetWithdrawalMethodsUseCase and
 * SoundUseCase. create keeps one provider for each, and get resolves the three at call time and
 * passes them to newInstance, which calls the constructor in the same order. No use case is
 * created until get runs.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetWithdrawalMethodsUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderScreenViewModel_Factory implements Factory<OrderScreenViewModel> {
  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<GetWithdrawalMethodsUseCase> getWithdrawalMethodsUseCaseProvider;

  private final Provider<SoundUseCase> soundUseCaseProvider;

  /**
   * Private so that create is the only entry point; only providers are stored, not resolved
   * values.
   */
  private OrderScreenViewModel_Factory(Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetWithdrawalMethodsUseCase> getWithdrawalMethodsUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider) {
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.getWithdrawalMethodsUseCaseProvider = getWithdrawalMethodsUseCaseProvider;
    this.soundUseCaseProvider = soundUseCaseProvider;
  }

  @Override
  public OrderScreenViewModel get() {
    // Resolves the providers left to right on every call; if one throws, no view model is built.
    // Each successful call returns a new view model.
    return newInstance(dataStoreUseCaseProvider.get(), getWithdrawalMethodsUseCaseProvider.get(), soundUseCaseProvider.get());
  }

  public static OrderScreenViewModel_Factory create(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetWithdrawalMethodsUseCase> getWithdrawalMethodsUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider) {
    return new OrderScreenViewModel_Factory(dataStoreUseCaseProvider, getWithdrawalMethodsUseCaseProvider, soundUseCaseProvider);
  }

  /**
   * Arguments pass by position; the three types all differ, so a misordered call would not
   * compile.
   */
  public static OrderScreenViewModel newInstance(DataStoreUseCase dataStoreUseCase,
      GetWithdrawalMethodsUseCase getWithdrawalMethodsUseCase, SoundUseCase soundUseCase) {
    return new OrderScreenViewModel(dataStoreUseCase, getWithdrawalMethodsUseCase, soundUseCase);
  }
}
