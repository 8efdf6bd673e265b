/*
 * Builds an ApplyAvatarUseCase for Dagger by resolving an ApiRepository from its provider and
 * passing it to the constructor in newInstance.
 */
package app.dordanix.v2.domain.use_case;

import app.dordanix.v2.domain.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplyAvatarUseCase_Factory implements Factory<ApplyAvatarUseCase> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private ApplyAvatarUseCase_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ApplyAvatarUseCase get() {
    return newInstance(apiRepositoryProvider.get());
  }

  /**
   * The constructor is private, which makes create the single entry point for building this
   * factory.
   */
  public static ApplyAvatarUseCase_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new ApplyAvatarUseCase_Factory(apiRepositoryProvider);
  }

  public static ApplyAvatarUseCase newInstance(ApiRepository apiRepository) {
    return new ApplyAvatarUseCase(apiRepository);
  }
}
