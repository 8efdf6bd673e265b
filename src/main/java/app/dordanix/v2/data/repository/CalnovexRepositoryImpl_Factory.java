package app.dordanix.v2.data.repository;

import app.dordanix.v2.data.service.CalnovexService;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new CalnovexRepositoryImpl on every get() and keeps only the service provider.
 */
public final class CalnovexRepositoryImpl_Factory implements Factory<CalnovexRepositoryImpl> {
  private final Provider<CalnovexService> serviceProvider;

  private CalnovexRepositoryImpl_Factory(Provider<CalnovexService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CalnovexRepositoryImpl get() {
    // The CalnovexService is taken anew on each call; its provider's scope decides sharing.
    return newInstance(serviceProvider.get());
  }

  public static CalnovexRepositoryImpl_Factory create(Provider<CalnovexService> serviceProvider) {
    return new CalnovexRepositoryImpl_Factory(serviceProvider);
  }

  public static CalnovexRepositoryImpl newInstance(CalnovexService service) {
    return new CalnovexRepositoryImpl(service);
  }
}
