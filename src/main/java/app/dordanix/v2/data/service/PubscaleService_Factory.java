/*
 * Wraps a Context provider so that each get() call reads a Context and constructs a new
 * PubscaleService from it; the factory holds only the provider.
 */
package app.dordanix.v2.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PubscaleService_Factory implements Factory<PubscaleService> {
  private final Provider<Context> contextProvider;

  /**
   * Private, so create is the only way to build the factory.
   */
  private PubscaleService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PubscaleService get() {
    return newInstance(contextProvider.get());
  }

  public static PubscaleService_Factory create(Provider<Context> contextProvider) {
    return new PubscaleService_Factory(contextProvider);
  }

  public static PubscaleService newInstance(Context context) {
    return new PubscaleService(context);
  }
}
