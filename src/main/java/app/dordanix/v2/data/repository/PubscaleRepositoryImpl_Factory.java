/*
 * Supplies PubscaleRepositoryImpl objects. The factory keeps only a PubscaleService provider. On
 * each get() it pulls a service and builds a fresh repository through newInstance, so any sharing
 * of the service between repositories follows from the provider's scope alone.
 */
package app.dordanix.v2.data.repository;

import app.dordanix.v2.data.service.PubscaleService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PubscaleRepositoryImpl_Factory implements Factory<PubscaleRepositoryImpl> {
  private final Provider<PubscaleService> pubscaleServiceProvider;

  private PubscaleRepositoryImpl_Factory(Provider<PubscaleService> pubscaleServiceProvider) {
    this.pubscaleServiceProvider = pubscaleServiceProvider;
  }

  @Override
  public PubscaleRepositoryImpl get() {
    return newInstance(pubscaleServiceProvider.get());
  }

  public static PubscaleRepositoryImpl_Factory create(
      Provider<PubscaleService> pubscaleServiceProvider) {
    return new PubscaleRepositoryImpl_Factory(pubscaleServiceProvider);
  }

  public static PubscaleRepositoryImpl newInstance(PubscaleService pubscaleService) {
    return new PubscaleRepositoryImpl(pubscaleService);
  }
}
