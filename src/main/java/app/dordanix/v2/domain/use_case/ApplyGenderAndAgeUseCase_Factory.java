/*
 * Builds an ApplyGenderAndAgeUseCase for Dagger from an ApiRepository. get reads the repository
 * from the provider given to create, and newInstance passes it to the constructor.
 */
package app.dordanix.v2.domain.use_case;

import app.dordanix.v2.domain.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplyGenderAndAgeUseCase_Factory implements Factory<ApplyGenderAndAgeUseCase> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private ApplyGenderAndAgeUseCase_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ApplyGenderAndAgeUseCase get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static ApplyGenderAndAgeUseCase_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ApplyGenderAndAgeUseCase_Factory(apiRepositoryProvider);
  }

  public static ApplyGenderAndAgeUseCase newInstance(ApiRepository apiRepository) {
    // The repository reaches the constructor unchanged, with no null check in this factory.
    return new ApplyGenderAndAgeUseCase(apiRepository);
  }
}
