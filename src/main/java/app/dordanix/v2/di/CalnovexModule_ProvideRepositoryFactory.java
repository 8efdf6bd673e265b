/*
 * Produces a CalnovexRepository by fetching a CalnovexService from its provider and passing it to
 * CalnovexModule.INSTANCE.provideRepository, with a null check on the result.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.CalnovexService;
import app.dordanix.v2.domain.repository.CalnovexRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalnovexModule_ProvideRepositoryFactory implements Factory<CalnovexRepository> {
  private final Provider<CalnovexService> serviceProvider;

  private CalnovexModule_ProvideRepositoryFactory(Provider<CalnovexService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CalnovexRepository get() {
    // Calls the service provider again on every get(), so whether repositories share a service
    // depends on that provider.
    return provideRepository(serviceProvider.get());
  }

  public static CalnovexModule_ProvideRepositoryFactory create(
      Provider<CalnovexService> serviceProvider) {
    return new CalnovexModule_ProvideRepositoryFactory(serviceProvider);
  }

  public static CalnovexRepository provideRepository(CalnovexService service) {
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(CalnovexModule.INSTANCE.provideRepository(service));
  }
}
