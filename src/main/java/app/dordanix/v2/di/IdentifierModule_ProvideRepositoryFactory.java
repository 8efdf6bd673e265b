/*
 * Converts an IdentifierService from its provider into an IdentifierRepository through
 * IdentifierModule.INSTANCE.provideRepository, once per get().
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.IdentifierService;
import app.dordanix.v2.domain.repository.IdentifierRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IdentifierModule_ProvideRepositoryFactory implements Factory<IdentifierRepository> {
  private final Provider<IdentifierService> serviceProvider;

  private IdentifierModule_ProvideRepositoryFactory(Provider<IdentifierService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IdentifierRepository get() {
    // The service provider runs first; if it throws, the module method is never reached.
    return provideRepository(serviceProvider.get());
  }

  public static IdentifierModule_ProvideRepositoryFactory create(
      Provider<IdentifierService> serviceProvider) {
    return new IdentifierModule_ProvideRepositoryFactory(serviceProvider);
  }

  public static IdentifierRepository provideRepository(IdentifierService service) {
    // A null from the module becomes a NullPointerException rather than a null repository.
    return Preconditions.checkNotNullFromProvides(IdentifierModule.INSTANCE.provideRepository(service));
  }
}
