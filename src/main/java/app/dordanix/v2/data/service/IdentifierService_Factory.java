/*
 * Turns a Context provider into IdentifierService objects: get() reads the provider and constructs
 * a new service each time, with no caching in this factory.
 */
package app.dordanix.v2.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IdentifierService_Factory implements Factory<IdentifierService> {
  private final Provider<Context> contextProvider;

  private IdentifierService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentifierService get() {
    return newInstance(contextProvider.get());
  }

  public static IdentifierService_Factory create(Provider<Context> contextProvider) {
    return new IdentifierService_Factory(contextProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a Context.
   */
  public static IdentifierService newInstance(Context context) {
    return new IdentifierService(context);
  }
}
