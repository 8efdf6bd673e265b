/*
 * Turns an ApiService into an ApiRepository: get() pulls the service from its provider, hands it
 * to ApiModule.INSTANCE.provideApiRepository, then null-checks the result.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.ApiService;
import app.dordanix.v2.domain.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvideApiRepositoryFactory implements Factory<ApiRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private ApiModule_ProvideApiRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiRepository get() {
    return provideApiRepository(apiServiceProvider.get());
  }

  public static ApiModule_ProvideApiRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new ApiModule_ProvideApiRepositoryFactory(apiServiceProvider);
  }

  public static ApiRepository provideApiRepository(ApiService apiService) {
    // A null repository from the module ends in a NullPointerException here rather than being
    // passed on to whatever injects ApiRepository.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiRepository(apiService));
  }
}
