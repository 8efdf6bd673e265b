/*
 * Makes a new ApplovinService on each get() call, fetching the Context from the provider each time
 * rather than keeping one.
 */
package app.dordanix.v2.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplovinService_Factory implements Factory<ApplovinService> {
  private final Provider<Context> contextProvider;

  private ApplovinService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplovinService get() {
    return newInstance(contextProvider.get());
  }

  public static ApplovinService_Factory create(Provider<Context> contextProvider) {
    return new ApplovinService_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context; it skips the provider and calls the
   * constructor directly.
   */
  public static ApplovinService newInstance(Context context) {
    return new ApplovinService(context);
  }
}
