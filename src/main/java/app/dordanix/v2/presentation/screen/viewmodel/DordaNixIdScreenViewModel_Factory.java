/*
 * Supplies DordaNixIdScreenViewModel to the dependency graph. create records providers for sending
 * and validating a code, reading referrer data, the data store and the identifier use case. get()
 * asks each provider once, in that order, and hands the five results to newInstance, which calls
 * the constructor. No provider is called before get().
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetReferrerDataUseCase;
import app.dordanix.v2.domain.use_case.IdentifierUseCase;
import app.dordanix.v2.domain.use_case.SendCodeUseCase;
import app.dordanix.v2.domain.use_case.ValidateCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates DordaNixIdScreenViewModel from five providers. Each get() builds a new view model, and
 * this factory caches nothing.
 */
public final class DordaNixIdScreenViewModel_Factory implements Factory<DordaNixIdScreenViewModel> {
  /**
   * The result of this provider becomes the first constructor argument, matching scuc in
   * newInstance.
   */
  private final Provider<SendCodeUseCase> sendCodeUseCaseProvider;

  private final Provider<ValidateCodeUseCase> validateCodeUseCaseProvider;

  private final Provider<GetReferrerDataUseCase> getReferrerDataUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  /**
   * Holds the IdentifierUseCase provider, whose result becomes the fifth and last constructor
   * argument.
   */
  private final Provider<IdentifierUseCase> getIdentifierUseCaseProvider;

  /**
   * Only create calls this constructor. All five providers are kept as given, and no null check is
   * made here.
   */
  private DordaNixIdScreenViewModel_Factory(Provider<SendCodeUseCase> sendCodeUseCaseProvider,
      Provider<ValidateCodeUseCase> validateCodeUseCaseProvider,
      Provider<GetReferrerDataUseCase> getReferrerDataUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<IdentifierUseCase> getIdentifierUseCaseProvider) {
    this.sendCodeUseCaseProvider = sendCodeUseCaseProvider;
    this.validateCodeUseCaseProvider = validateCodeUseCaseProvider;
    this.getReferrerDataUseCaseProvider = getReferrerDataUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.getIdentifierUseCaseProvider = getIdentifierUseCaseProvider;
  }

  @Override
  public DordaNixIdScreenViewModel get() {
    // All five providers are resolved left to right. If one throws, the rest are not asked and no
    // view model is created.
    return newInstance(sendCodeUseCaseProvider.get(), validateCodeUseCaseProvider.get(), getReferrerDataUseCaseProvider.get(), dataStoreUseCaseProvider.get(), getIdentifierUseCaseProvider.get());
  }

  public static DordaNixIdScreenViewModel_Factory create(
      Provider<SendCodeUseCase> sendCodeUseCaseProvider,
      Provider<ValidateCodeUseCase> validateCodeUseCaseProvider,
      Provider<GetReferrerDataUseCase> getReferrerDataUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<IdentifierUseCase> getIdentifierUseCaseProvider) {
    // Stores the providers without calling them, so building the factory creates no use case.
    return new DordaNixIdScreenViewModel_Factory(sendCodeUseCaseProvider, validateCodeUseCaseProvider, getReferrerDataUseCaseProvider, dataStoreUseCaseProvider, getIdentifierUseCaseProvider);
  }

  /**
   * The argument order must match the DordaNixIdScreenViewModel constructor, because get() and any
   * direct callers both pass arguments in this order.
   */
  public static DordaNixIdScreenViewModel newInstance(SendCodeUseCase scuc, ValidateCodeUseCase vcuc,
      GetReferrerDataUseCase grduc, DataStoreUseCase dsuc, IdentifierUseCase iuc) {
    return new DordaNixIdScreenViewModel(scuc, vcuc, grduc, dsuc, iuc);
  }
}
