/*
 * Creates a DataStoreService on each get() call from the Context the provider returns at that
 * moment; the factory keeps no service or Context.
 */
package app.dordanix.v2.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataStoreService_Factory implements Factory<DataStoreService> {
  private final Provider<Context> contextProvider;

  private DataStoreService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreService get() {
    return newInstance(contextProvider.get());
  }

  public static DataStoreService_Factory create(Provider<Context> contextProvider) {
    return new DataStoreService_Factory(contextProvider);
  }

  /**
   * Lets a caller with a Context in hand build the service without a provider.
   */
  public static DataStoreService newInstance(Context context) {
    return new DataStoreService(context);
  }
}
