/*
 * Produces an ApplyClanAvatarUseCase for Dagger. get takes an ApiRepository from the stored
 * provider, and newInstance constructs the use case with it.
 */
package app.dordanix.v2.domain.use_case;

import app.dordanix.v2.domain.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplyClanAvatarUseCase_Factory implements Factory<ApplyClanAvatarUseCase> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private ApplyClanAvatarUseCase_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ApplyClanAvatarUseCase get() {
    // Every call returns a fresh use case, since neither the repository nor the use case is
    // stored.
    return newInstance(apiRepositoryProvider.get());
  }

  public static ApplyClanAvatarUseCase_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ApplyClanAvatarUseCase_Factory(apiRepositoryProvider);
  }

  public static ApplyClanAvatarUseCase newInstance(ApiRepository apiRepository) {
    return new ApplyClanAvatarUseCase(apiRepository);
  }
}
