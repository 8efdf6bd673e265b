/*
 * Produces a TorsalioRepository from a TorsalioService: get() asks the service provider, hands the
 * service to TorsalioModule.INSTANCE.provideRepository and null-checks the result.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.TorsalioService;
import app.dordanix.v2.domain.repository.TorsalioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorsalioModule_ProvideRepositoryFactory implements Factory<TorsalioRepository> {
  /**
   * Kept as a provider rather than a service, so each get() receives whatever service the provider
   * returns at that time.
   */
  private final Provider<TorsalioService> serviceProvider;

  private TorsalioModule_ProvideRepositoryFactory(Provider<TorsalioService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TorsalioRepository get() {
    return provideRepository(serviceProvider.get());
  }

  public static TorsalioModule_ProvideRepositoryFactory create(
      Provider<TorsalioService> serviceProvider) {
    // The only way to obtain this factory, since the constructor is private.
    return new TorsalioModule_ProvideRepositoryFactory(serviceProvider);
  }

  /**
   * Static form for callers that already hold a TorsalioService. Like get(), it rejects a null
   * repository from the module with NullPointerException.
   */
  public static TorsalioRepository provideRepository(TorsalioService service) {
    return Preconditions.checkNotNullFromProvides(TorsalioModule.INSTANCE.provideRepository(service));
  }
}
