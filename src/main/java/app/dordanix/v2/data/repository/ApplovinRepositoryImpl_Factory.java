/*
 * Creates ApplovinRepositoryImpl objects from an ApplovinService provider. create() keeps the
 * provider, and every get() asks it for a service and builds a fresh repository through
 * newInstance. Whether repositories end up sharing one service depends on that provider's scope,
 * not on this class.
 */
package app.dordanix.v2.data.repository;

import app.dordanix.v2.data.service.ApplovinService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplovinRepositoryImpl_Factory implements Factory<ApplovinRepositoryImpl> {
  private final Provider<ApplovinService> applovinServiceProvider;

  private ApplovinRepositoryImpl_Factory(Provider<ApplovinService> applovinServiceProvider) {
    this.applovinServiceProvider = applovinServiceProvider;
  }

  @Override
  public ApplovinRepositoryImpl get() {
    return newInstance(applovinServiceProvider.get());
  }

  public static ApplovinRepositoryImpl_Factory create(
      Provider<ApplovinService> applovinServiceProvider) {
    return new ApplovinRepositoryImpl_Factory(applovinServiceProvider);
  }

  public static ApplovinRepositoryImpl newInstance(ApplovinService applovinService) {
    return new ApplovinRepositoryImpl(applovinService);
  }
}
