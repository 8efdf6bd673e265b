package app.dordanix.v2.data.repository;

import app.dordanix.v2.data.service.TorsalioService;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new TorsalioRepositoryImpl on every get() and holds only the service provider.
 */
public final class TorsalioRepositoryImpl_Factory implements Factory<TorsalioRepositoryImpl> {
  private final Provider<TorsalioService> serviceProvider;

  private TorsalioRepositoryImpl_Factory(Provider<TorsalioService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TorsalioRepositoryImpl get() {
    // The TorsalioService is fetched per call; its provider's scope decides whether repositories
    // share it.
    return newInstance(serviceProvider.get());
  }

  public static TorsalioRepositoryImpl_Factory create(Provider<TorsalioService> serviceProvider) {
    return new TorsalioRepositoryImpl_Factory(serviceProvider);
  }

  public static TorsalioRepositoryImpl newInstance(TorsalioService service) {
    return new TorsalioRepositoryImpl(service);
  }
}
