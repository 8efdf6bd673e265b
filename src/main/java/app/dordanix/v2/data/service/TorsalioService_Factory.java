package app.dordanix.v2.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Returns a new TorsalioService per get(). The Context provider is asked again each time rather
 * than cached here.
 */
public final class TorsalioService_Factory implements Factory<TorsalioService> {
  private final Provider<Context> contextProvider;

  private TorsalioService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TorsalioService get() {
    return newInstance(contextProvider.get());
  }

  public static TorsalioService_Factory create(Provider<Context> contextProvider) {
    return new TorsalioService_Factory(contextProvider);
  }

  public static TorsalioService newInstance(Context context) {
    return new TorsalioService(context);
  }
}
