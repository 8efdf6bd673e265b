/*
 * Creates CPXRepositoryImpl objects. The stored CPXService provider is queried on each get(), and
 * the result is passed to newInstance, which calls the constructor. Since nothing is kept between
 * calls, every get() yields a distinct repository.
 */
package app.dordanix.v2.data.repository;

import app.dordanix.v2.data.service.CPXService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CPXRepositoryImpl_Factory implements Factory<CPXRepositoryImpl> {
  private final Provider<CPXService> serviceProvider;

  private CPXRepositoryImpl_Factory(Provider<CPXService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CPXRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static CPXRepositoryImpl_Factory create(Provider<CPXService> serviceProvider) {
    return new CPXRepositoryImpl_Factory(serviceProvider);
  }

  public static CPXRepositoryImpl newInstance(CPXService service) {
    return new CPXRepositoryImpl(service);
  }
}
