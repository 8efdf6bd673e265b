/*
 * Builds LotteryScreenViewModel instances for Dagger. create captures six providers, one per use
 * case. Each get() resolves all six and passes them positionally to newInstance, which invokes the
 * view model constructor and returns a new object every time. newInstance also lets code with
 * ready use cases build the view model without any providers.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.ActivateSpinUseCase;
import app.dordanix.v2.domain.use_case.ActivateTicketUseCase;
import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetLotteryUseCase;
import app.dordanix.v2.domain.use_case.GetSpinUseCase;
import app.dordanix.v2.domain.use_case.SpinUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LotteryScreenViewModel_Factory implements Factory<LotteryScreenViewModel> {
  // Holding providers instead of resolved objects defers each lookup to get(), so building the
  // factory triggers no dependency creation.
  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<GetLotteryUseCase> getLotteryUseCaseProvider;

  private final Provider<ActivateTicketUseCase> activateTicketUseCaseProvider;

  private final Provider<GetSpinUseCase> getSpinUseCaseProvider;

  private final Provider<SpinUseCase> spinUseCaseProvider;

  private final Provider<ActivateSpinUseCase> activateSpinUseCaseProvider;

  // Reachable only through create. All six parameter types differ, so a field assigned from the
  // wrong parameter is a compile error, not a silent swap.
  private LotteryScreenViewModel_Factory(Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetLotteryUseCase> getLotteryUseCaseProvider,
      Provider<ActivateTicketUseCase> activateTicketUseCaseProvider,
      Provider<GetSpinUseCase> getSpinUseCaseProvider, Provider<SpinUseCase> spinUseCaseProvider,
      Provider<ActivateSpinUseCase> activateSpinUseCaseProvider) {
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.getLotteryUseCaseProvider = getLotteryUseCaseProvider;
    this.activateTicketUseCaseProvider = activateTicketUseCaseProvider;
    this.getSpinUseCaseProvider = getSpinUseCaseProvider;
    this.spinUseCaseProvider = spinUseCaseProvider;
    this.activateSpinUseCaseProvider = activateSpinUseCaseProvider;
  }

  @Override
  public LotteryScreenViewModel get() {
    // Arguments run left to right: the data store provider is asked first and the
    // ActivateSpinUseCase provider last. An exception from any provider stops the sequence before
    // the constructor runs.
    return newInstance(dataStoreUseCaseProvider.get(), getLotteryUseCaseProvider.get(), activateTicketUseCaseProvider.get(), getSpinUseCaseProvider.get(), spinUseCaseProvider.get(), activateSpinUseCaseProvider.get());
  }

  public static LotteryScreenViewModel_Factory create(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetLotteryUseCase> getLotteryUseCaseProvider,
      Provider<ActivateTicketUseCase> activateTicketUseCaseProvider,
      Provider<GetSpinUseCase> getSpinUseCaseProvider, Provider<SpinUseCase> spinUseCaseProvider,
      Provider<ActivateSpinUseCase> activateSpinUseCaseProvider) {
    return new LotteryScreenViewModel_Factory(dataStoreUseCaseProvider, getLotteryUseCaseProvider, activateTicketUseCaseProvider, getSpinUseCaseProvider, spinUseCaseProvider, activateSpinUseCaseProvider);
  }

  // Parameter order must track LotteryScreenViewModel's constructor. With six distinct types, a
  // mismatch is caught by the compiler.
  public static LotteryScreenViewModel newInstance(DataStoreUseCase dataStoreUseCase,
      GetLotteryUseCase getLotteryUseCase, ActivateTicketUseCase activateTicketUseCase,
      GetSpinUseCase getSpinUseCase, SpinUseCase spinUseCase,
      ActivateSpinUseCase activateSpinUseCase) {
    return new LotteryScreenViewModel(dataStoreUseCase, getLotteryUseCase, activateTicketUseCase, getSpinUseCase, spinUseCase, activateSpinUseCase);
  }
}
