/*
 * Builds an ActivateSpinUseCase for Dagger by fetching an ApiRepository from its provider and
 * passing it to the use case's constructor.
 */
package app.dordanix.v2.domain.use_case;

import app.dordanix.v2.domain.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivateSpinUseCase_Factory implements Factory<ActivateSpinUseCase> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private ActivateSpinUseCase_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ActivateSpinUseCase get() {
    // Each call fetches the repository again and constructs a fresh use case, since this factory
    // caches nothing.
    return newInstance(apiRepositoryProvider.get());
  }

  public static ActivateSpinUseCase_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new ActivateSpinUseCase_Factory(apiRepositoryProvider);
  }

  public static ActivateSpinUseCase newInstance(ApiRepository apiRepository) {
    return new ActivateSpinUseCase(apiRepository);
  }
}
