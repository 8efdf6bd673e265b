/*
 * Supplies an ApplyClanDescriptionUseCase to Dagger by feeding the ApiRepository from its provider
 * into the constructor through newInstance.
 */
package app.dordanix.v2.domain.use_case;

import app.dordanix.v2.domain.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplyClanDescriptionUseCase_Factory implements Factory<ApplyClanDescriptionUseCase> {
  /**
   * Set once in the constructor and never replaced.
   */
  private final Provider<ApiRepository> apiRepositoryProvider;

  private ApplyClanDescriptionUseCase_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ApplyClanDescriptionUseCase get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static ApplyClanDescriptionUseCase_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ApplyClanDescriptionUseCase_Factory(apiRepositoryProvider);
  }

  /**
   * Callers that already hold an ApiRepository can use this static method directly and skip the
   * provider.
   */
  public static ApplyClanDescriptionUseCase newInstance(ApiRepository apiRepository) {
    return new ApplyClanDescriptionUseCase(apiRepository);
  }
}
