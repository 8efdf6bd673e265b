/*
 * Maps a CPXService from its provider to a CPXRepository through
 * CPXModule.INSTANCE.provideRepository, once per get() call.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.CPXService;
import app.dordanix.v2.domain.repository.CPXRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CPXModule_ProvideRepositoryFactory implements Factory<CPXRepository> {
  private final Provider<CPXService> serviceProvider;

  private CPXModule_ProvideRepositoryFactory(Provider<CPXService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CPXRepository get() {
    return provideRepository(serviceProvider.get());
  }

  public static CPXModule_ProvideRepositoryFactory create(Provider<CPXService> serviceProvider) {
    return new CPXModule_ProvideRepositoryFactory(serviceProvider);
  }

  public static CPXRepository provideRepository(CPXService service) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so a
    // CPXRepository handed out here is never null.
    return Preconditions.checkNotNullFromProvides(CPXModule.INSTANCE.provideRepository(service));
  }
}
