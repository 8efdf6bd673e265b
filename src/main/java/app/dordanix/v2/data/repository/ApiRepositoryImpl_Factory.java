/*
 * Creates ApiRepositoryImpl objects. get() takes an ApiService from the stored provider and hands
 * it to newInstance, which calls the constructor. No repository is cached, so each get() returns a
 * new one, and create() is the entry point through which the provider is wired in.
 */
package app.dordanix.v2.data.repository;

import app.dordanix.v2.data.service.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiRepositoryImpl_Factory implements Factory<ApiRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private ApiRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static ApiRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ApiRepositoryImpl_Factory(apiServiceProvider);
  }

  public static ApiRepositoryImpl newInstance(ApiService apiService) {
    return new ApiRepositoryImpl(apiService);
  }
}
