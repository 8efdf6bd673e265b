/*
 * Builds LoginScreenViewModel instances for Dagger from six providers. create stores the providers
 * in a new factory. Every get() pulls one object from each provider and hands them to newInstance,
 * which calls the view model constructor in the same positional order. Callers that already hold
 * all six use cases can call newInstance directly and skip the providers.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetReferrerDataUseCase;
import app.dordanix.v2.domain.use_case.GoogleSignInUseCase;
import app.dordanix.v2.domain.use_case.IdentifierUseCase;
import app.dordanix.v2.domain.use_case.LoginByGoogleUseCase;
import app.dordanix.v2.domain.use_case.LoginByYandexUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginScreenViewModel_Factory implements Factory<LoginScreenViewModel> {
  // Providers are kept rather than their values, so dependencies are fetched on each get(), not
  // when the factory is built.
  private final Provider<GoogleSignInUseCase> googleSignInUseCaseProvider;

  private final Provider<LoginByGoogleUseCase> loginByGoogleUseCaseProvider;

  private final Provider<LoginByYandexUseCase> loginByYandexUseCaseProvider;

  private final Provider<GetReferrerDataUseCase> getReferrerDataUseCaseProvider;

  private final Provider<IdentifierUseCase> getIdentifierUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  // Private so factories come only from create. The six parameter types are all distinct, so
  // assigning one to the wrong field fails to compile rather than mixing dependencies.
  private LoginScreenViewModel_Factory(Provider<GoogleSignInUseCase> googleSignInUseCaseProvider,
      Provider<LoginByGoogleUseCase> loginByGoogleUseCaseProvider,
      Provider<LoginByYandexUseCase> loginByYandexUseCaseProvider,
      Provider<GetReferrerDataUseCase> getReferrerDataUseCaseProvider,
      Provider<IdentifierUseCase> getIdentifierUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    this.googleSignInUseCaseProvider = googleSignInUseCaseProvider;
    this.loginByGoogleUseCaseProvider = loginByGoogleUseCaseProvider;
    this.loginByYandexUseCaseProvider = loginByYandexUseCaseProvider;
    this.getReferrerDataUseCaseProvider = getReferrerDataUseCaseProvider;
    this.getIdentifierUseCaseProvider = getIdentifierUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
  }

  @Override
  public LoginScreenViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order. If one throws, the later ones are not called and no view model is built.
    return newInstance(googleSignInUseCaseProvider.get(), loginByGoogleUseCaseProvider.get(), loginByYandexUseCaseProvider.get(), getReferrerDataUseCaseProvider.get(), getIdentifierUseCaseProvider.get(), dataStoreUseCaseProvider.get());
  }

  public static LoginScreenViewModel_Factory create(
      Provider<GoogleSignInUseCase> googleSignInUseCaseProvider,
      Provider<LoginByGoogleUseCase> loginByGoogleUseCaseProvider,
      Provider<LoginByYandexUseCase> loginByYandexUseCaseProvider,
      Provider<GetReferrerDataUseCase> getReferrerDataUseCaseProvider,
      Provider<IdentifierUseCase> getIdentifierUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    return new LoginScreenViewModel_Factory(googleSignInUseCaseProvider, loginByGoogleUseCaseProvider, loginByYandexUseCaseProvider, getReferrerDataUseCaseProvider, getIdentifierUseCaseProvider, dataStoreUseCaseProvider);
  }

  // Argument order mirrors LoginScreenViewModel's constructor. Because every type differs, a
  // swapped argument is rejected at compile time.
  public static LoginScreenViewModel newInstance(GoogleSignInUseCase googleSignInUseCase,
      LoginByGoogleUseCase loginByGoogleUseCase, LoginByYandexUseCase loginByYandexUseCase,
      GetReferrerDataUseCase getReferrerDataUseCase, IdentifierUseCase getIdentifierUseCase,
      DataStoreUseCase dataStoreUseCase) {
    return new LoginScreenViewModel(googleSignInUseCase, loginByGoogleUseCase, loginByYandexUseCase, getReferrerDataUseCase, getIdentifierUseCase, dataStoreUseCase);
  }
}
