/*
 * Creates an ApplyClanNameUseCase for Dagger. get resolves an ApiRepository through the provider,
 * and newInstance passes it to the use case constructor.
 */
package app.dordanix.v2.domain.use_case;

import app.dordanix.v2.domain.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplyClanNameUseCase_Factory implements Factory<ApplyClanNameUseCase> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private ApplyClanNameUseCase_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ApplyClanNameUseCase get() {
    // Every call builds a new use case, because this factory holds only the provider and never a
    // result.
    return newInstance(apiRepositoryProvider.get());
  }

  public static ApplyClanNameUseCase_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ApplyClanNameUseCase_Factory(apiRepositoryProvider);
  }

  public static ApplyClanNameUseCase newInstance(ApiRepository apiRepository) {
    return new ApplyClanNameUseCase(apiRepository);
  }
}
