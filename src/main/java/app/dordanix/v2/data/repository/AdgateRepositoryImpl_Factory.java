/*
 * Dagger factory that builds AdgateRepositoryImpl from a provided AdgateService: create wraps the
 * provider, and get pulls a service from it and hands it to newInstance.
 */
package app.dordanix.v2.data.repository;

import app.dordanix.v2.data.service.AdgateService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdgateRepositoryImpl_Factory implements Factory<AdgateRepositoryImpl> {
  private final Provider<AdgateService> adgateServiceProvider;

  private AdgateRepositoryImpl_Factory(Provider<AdgateService> adgateServiceProvider) {
    this.adgateServiceProvider = adgateServiceProvider;
  }

  @Override
  public AdgateRepositoryImpl get() {
    // Each call asks the provider again and constructs a new repository, so instances are not
    // cached here.
    return newInstance(adgateServiceProvider.get());
  }

  public static AdgateRepositoryImpl_Factory create(Provider<AdgateService> adgateServiceProvider) {
    return new AdgateRepositoryImpl_Factory(adgateServiceProvider);
  }

  public static AdgateRepositoryImpl newInstance(AdgateService adgateService) {
    return new AdgateRepositoryImpl(adgateService);
  }
}
