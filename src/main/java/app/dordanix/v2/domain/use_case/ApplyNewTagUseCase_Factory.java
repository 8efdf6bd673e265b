/*
 * Produces an ApplyNewTagUseCase for Dagger by resolving an ApiRepository from its provider and
 * passing it to the constructor.
 */
package app.dordanix.v2.domain.use_case;

import app.dordanix.v2.domain.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplyNewTagUseCase_Factory implements Factory<ApplyNewTagUseCase> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private ApplyNewTagUseCase_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ApplyNewTagUseCase get() {
    return newInstance(apiRepositoryProvider.get());
  }

  /**
   * create wraps the given provider without calling it, so the repository is resolved only when
   * get runs.
   */
  public static ApplyNewTagUseCase_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new ApplyNewTagUseCase_Factory(apiRepositoryProvider);
  }

  public static ApplyNewTagUseCase newInstance(ApiRepository apiRepository) {
    return new ApplyNewTagUseCase(apiRepository);
  }
}
