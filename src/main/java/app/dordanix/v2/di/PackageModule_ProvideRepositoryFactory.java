/*
 * Turns a PackageService into a PackageRepository for Dagger by passing the service from its
 * provider to PackageModule.INSTANCE.provideRepository. The graph must be able to resolve the
 * service, because get pulls it before the module is called.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.PackageService;
import app.dordanix.v2.domain.repository.PackageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PackageModule_ProvideRepositoryFactory implements Factory<PackageRepository> {
  private final Provider<PackageService> serviceProvider;

  private PackageModule_ProvideRepositoryFactory(Provider<PackageService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PackageRepository get() {
    return provideRepository(serviceProvider.get());
  }

  public static PackageModule_ProvideRepositoryFactory create(
      Provider<PackageService> serviceProvider) {
    return new PackageModule_ProvideRepositoryFactory(serviceProvider);
  }

  public static PackageRepository provideRepository(PackageService service) {
    // A null repository from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PackageModule.INSTANCE.provideRepository(service));
  }
}
