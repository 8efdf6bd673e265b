/*
 * Creates PackageRepositoryImpl objects. get() fetches a PackageService from the provider stored
 * by create() and calls newInstance, which runs the constructor. No state is kept apart from the
 * provider, so every call builds a new repository around whatever service the provider returns.
 */
package app.dordanix.v2.data.repository;

import app.dordanix.v2.data.service.PackageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PackageRepositoryImpl_Factory implements Factory<PackageRepositoryImpl> {
  private final Provider<PackageService> serviceProvider;

  private PackageRepositoryImpl_Factory(Provider<PackageService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PackageRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static PackageRepositoryImpl_Factory create(Provider<PackageService> serviceProvider) {
    return new PackageRepositoryImpl_Factory(serviceProvider);
  }

  public static PackageRepositoryImpl newInstance(PackageService service) {
    return new PackageRepositoryImpl(service);
  }
}
