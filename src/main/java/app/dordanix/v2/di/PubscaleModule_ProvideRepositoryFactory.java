/*
 * Wraps a PubscaleService as a PubscaleRepository for Dagger. get fetches the service from its
 * provider and forwards it to PubscaleModule.INSTANCE.provideRepository through the static
 * provideRepository.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.PubscaleService;
import app.dordanix.v2.domain.repository.PubscaleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PubscaleModule_ProvideRepositoryFactory implements Factory<PubscaleRepository> {
  private final Provider<PubscaleService> serviceProvider;

  private PubscaleModule_ProvideRepositoryFactory(Provider<PubscaleService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PubscaleRepository get() {
    // Nothing is cached here: each call fetches the service again and invokes the module again.
    return provideRepository(serviceProvider.get());
  }

  public static PubscaleModule_ProvideRepositoryFactory create(
      Provider<PubscaleService> serviceProvider) {
    return new PubscaleModule_ProvideRepositoryFactory(serviceProvider);
  }

  public static PubscaleRepository provideRepository(PubscaleService service) {
    // A null return from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PubscaleModule.INSTANCE.provideRepository(service));
  }
}
