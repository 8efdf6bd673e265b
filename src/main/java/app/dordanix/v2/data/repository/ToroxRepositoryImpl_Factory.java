/*
 * Creates ToroxRepositoryImpl objects. create() stores a ToroxService provider. Each get() obtains
 * a service from it and passes that through newInstance to the constructor, yielding a new
 * repository per call, and whether those repositories share one service depends on the provider's
 * scope.
 */
package app.dordanix.v2.data.repository;

import app.dordanix.v2.data.service.ToroxService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ToroxRepositoryImpl_Factory implements Factory<ToroxRepositoryImpl> {
  private final Provider<ToroxService> toroxServiceProvider;

  private ToroxRepositoryImpl_Factory(Provider<ToroxService> toroxServiceProvider) {
    this.toroxServiceProvider = toroxServiceProvider;
  }

  @Override
  public ToroxRepositoryImpl get() {
    return newInstance(toroxServiceProvider.get());
  }

  public static ToroxRepositoryImpl_Factory create(Provider<ToroxService> toroxServiceProvider) {
    return new ToroxRepositoryImpl_Factory(toroxServiceProvider);
  }

  public static ToroxRepositoryImpl newInstance(ToroxService toroxService) {
    return new ToroxRepositoryImpl(toroxService);
  }
}
