/*
 * Builds OrderHistoryScreenViewModel for Dagger from four use cases: GetOwnOrdersUseCase,
 * DataStoreUseCase, SoundUseCase and RepeatWithdrawalOrderUseCase. create stores one provider for
 * each, and get resolves all four at call time and hands the results to newInstance, which calls
 * the constructor in that same order. Since nothing is resolved before get, building the factory
 * never triggers creation of a use case.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetOwnOrdersUseCase;
import app.dordanix.v2.domain.use_case.RepeatWithdrawalOrderUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderHistoryScreenViewModel_Factory implements Factory<OrderHistoryScreenViewModel> {
  private final Provider<GetOwnOrdersUseCase> getOwnOrdersUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<SoundUseCase> soundUseCaseProvider;

  private final Provider<RepeatWithdrawalOrderUseCase> repeatWithdrawalOrderUseCaseProvider;

  /**
   * The constructor is private, so create is the only way in; it keeps the providers themselves
   * rather than their values.
   */
  private OrderHistoryScreenViewModel_Factory(
      Provider<GetOwnOrdersUseCase> getOwnOrdersUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider,
      Provider<RepeatWithdrawalOrderUseCase> repeatWithdrawalOrderUseCaseProvider) {
    this.getOwnOrdersUseCaseProvider = getOwnOrdersUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.soundUseCaseProvider = soundUseCaseProvider;
    this.repeatWithdrawalOrderUseCaseProvider = repeatWithdrawalOrderUseCaseProvider;
  }

  @Override
  public OrderHistoryScreenViewModel get() {
    // Providers are resolved left to right on each call, and an exception from any of them stops
    // construction before the view model exists. Every successful call yields a new view model.
    return newInstance(getOwnOrdersUseCaseProvider.get(), dataStoreUseCaseProvider.get(), soundUseCaseProvider.get(), repeatWithdrawalOrderUseCaseProvider.get());
  }

  public static OrderHistoryScreenViewModel_Factory create(
      Provider<GetOwnOrdersUseCase> getOwnOrdersUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider,
      Provider<RepeatWithdrawalOrderUseCase> repeatWithdrawalOrderUseCaseProvider) {
    return new OrderHistoryScreenViewModel_Factory(getOwnOrdersUseCaseProvider, dataStoreUseCaseProvider, soundUseCaseProvider, repeatWithdrawalOrderUseCaseProvider);
  }

  /**
   * Arguments are forwarded by position; all four types differ, so a swapped argument fails to
   * compile rather than silently mixing up dependencies.
   */
  public static OrderHistoryScreenViewModel newInstance(GetOwnOrdersUseCase getOwnOrdersUseCase,
      DataStoreUseCase dataStoreUseCase, SoundUseCase soundUseCase,
      RepeatWithdrawalOrderUseCase repeatWithdrawalOrderUseCase) {
    return new OrderHistoryScreenViewModel(getOwnOrdersUseCase, dataStoreUseCase, soundUseCase, repeatWithdrawalOrderUseCase);
  }
}
