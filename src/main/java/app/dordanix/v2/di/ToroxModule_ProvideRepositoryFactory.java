/*
 * Wraps a ToroxService as a ToroxRepository for Dagger. get obtains the service from its provider
 * and passes it to ToroxModule.INSTANCE.provideRepository through the static provideRepository.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.ToroxService;
import app.dordanix.v2.domain.repository.ToroxRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ToroxModule_ProvideRepositoryFactory implements Factory<ToroxRepository> {
  private final Provider<ToroxService> serviceProvider;

  private ToroxModule_ProvideRepositoryFactory(Provider<ToroxService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ToroxRepository get() {
    return provideRepository(serviceProvider.get());
  }

  public static ToroxModule_ProvideRepositoryFactory create(Provider<ToroxService> serviceProvider) {
    return new ToroxModule_ProvideRepositoryFactory(serviceProvider);
  }

  public static ToroxRepository provideRepository(ToroxService service) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of this method never see null.
    return Preconditions.checkNotNullFromProvides(ToroxModule.INSTANCE.provideRepository(service));
  }
}
