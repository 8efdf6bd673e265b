/*
 * Builds AlertHistoryScreenViewModel for the dependency graph: create stores one use-case
 * provider, and get() resolves it and passes the result to newInstance.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.GetAlertHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlertHistoryScreenViewModel_Factory implements Factory<AlertHistoryScreenViewModel> {
  private final Provider<GetAlertHistoryUseCase> getAlertHistoryUseCaseProvider;

  private AlertHistoryScreenViewModel_Factory(
      Provider<GetAlertHistoryUseCase> getAlertHistoryUseCaseProvider) {
    this.getAlertHistoryUseCaseProvider = getAlertHistoryUseCaseProvider;
  }

  @Override
  public AlertHistoryScreenViewModel get() {
    // The provider is asked again on every call and a new view model is built each time, so
    // nothing is cached here.
    return newInstance(getAlertHistoryUseCaseProvider.get());
  }

  public static AlertHistoryScreenViewModel_Factory create(
      Provider<GetAlertHistoryUseCase> getAlertHistoryUseCaseProvider) {
    return new AlertHistoryScreenViewModel_Factory(getAlertHistoryUseCaseProvider);
  }

  /**
   * This is the direct construction path that get() uses, and it can be called without any
   * provider.
   */
  public static AlertHistoryScreenViewModel newInstance(GetAlertHistoryUseCase gahuc) {
    return new AlertHistoryScreenViewModel(gahuc);
  }
}
