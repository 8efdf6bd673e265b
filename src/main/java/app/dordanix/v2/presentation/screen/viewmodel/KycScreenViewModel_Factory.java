/*
 * Builds KycScreenViewModel instances for Dagger. create wraps a provider of GetKycLinkUseCase in
 * a new factory. Each get() asks that provider for a use case and passes it to newInstance, which
 * calls the constructor directly and returns a new view model.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.GetKycLinkUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class KycScreenViewModel_Factory implements Factory<KycScreenViewModel> {
  private final Provider<GetKycLinkUseCase> getKycLinkUseCaseProvider;

  private KycScreenViewModel_Factory(Provider<GetKycLinkUseCase> getKycLinkUseCaseProvider) {
    this.getKycLinkUseCaseProvider = getKycLinkUseCaseProvider;
  }

  @Override
  public KycScreenViewModel get() {
    // The provider is read on every call rather than at construction, so each view model gets
    // whatever the provider yields at that moment.
    return newInstance(getKycLinkUseCaseProvider.get());
  }

  public static KycScreenViewModel_Factory create(
      Provider<GetKycLinkUseCase> getKycLinkUseCaseProvider) {
    return new KycScreenViewModel_Factory(getKycLinkUseCaseProvider);
  }

  public static KycScreenViewModel newInstance(GetKycLinkUseCase getKycLinkUseCase) {
    return new KycScreenViewModel(getKycLinkUseCase);
  }
}
