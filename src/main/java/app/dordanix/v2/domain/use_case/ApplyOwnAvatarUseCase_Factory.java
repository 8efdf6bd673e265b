/*
 * Creates an ApplyOwnAvatarUseCase for Dagger from the ApiRepository that get obtains through the
 * provider held by this factory.
 */
package app.dordanix.v2.domain.use_case;

import app.dordanix.v2.domain.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplyOwnAvatarUseCase_Factory implements Factory<ApplyOwnAvatarUseCase> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private ApplyOwnAvatarUseCase_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ApplyOwnAvatarUseCase get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static ApplyOwnAvatarUseCase_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new ApplyOwnAvatarUseCase_Factory(apiRepositoryProvider);
  }

  public static ApplyOwnAvatarUseCase newInstance(ApiRepository apiRepository) {
    // newInstance is static and bypasses the provider, building the use case from whatever
    // repository the caller passes.
    return new ApplyOwnAvatarUseCase(apiRepository);
  }
}
