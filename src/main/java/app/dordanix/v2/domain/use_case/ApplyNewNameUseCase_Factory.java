/*
 * Supplies an ApplyNewNameUseCase to Dagger. newInstance constructs it with the ApiRepository that
 * get takes from the stored provider.
 */
package app.dordanix.v2.domain.use_case;

import app.dordanix.v2.domain.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplyNewNameUseCase_Factory implements Factory<ApplyNewNameUseCase> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private ApplyNewNameUseCase_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ApplyNewNameUseCase get() {
    // The provider is read again on each call, and a separate use case object is returned each
    // time.
    return newInstance(apiRepositoryProvider.get());
  }

  public static ApplyNewNameUseCase_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new ApplyNewNameUseCase_Factory(apiRepositoryProvider);
  }

  public static ApplyNewNameUseCase newInstance(ApiRepository apiRepository) {
    return new ApplyNewNameUseCase(apiRepository);
  }
}
