/*
 * Dagger factory that constructs AdgateService from a provided Android Context: get fetches the
 * context and passes it to newInstance, which calls the constructor directly.
 */
package app.dordanix.v2.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdgateService_Factory implements Factory<AdgateService> {
  private final Provider<Context> contextProvider;

  private AdgateService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdgateService get() {
    return newInstance(contextProvider.get());
  }

  public static AdgateService_Factory create(Provider<Context> contextProvider) {
    return new AdgateService_Factory(contextProvider);
  }

  /**
   * Static, so a service can be built from a Context without any provider.
   */
  public static AdgateService newInstance(Context context) {
    return new AdgateService(context);
  }
}
