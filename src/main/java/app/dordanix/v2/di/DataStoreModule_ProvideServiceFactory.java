/*
 * Gets a DataStoreService from DataStoreModule.INSTANCE.provideService on each get() call, using
 * the provider's current Context, with a null check.
 */
package app.dordanix.v2.di;

import android.content.Context;

import app.dordanix.v2.data.service.DataStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataStoreModule_ProvideServiceFactory implements Factory<DataStoreService> {
  private final Provider<Context> contextProvider;

  private DataStoreModule_ProvideServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreService get() {
    return provideService(contextProvider.get());
  }

  public static DataStoreModule_ProvideServiceFactory create(Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideServiceFactory(contextProvider);
  }

  /**
   * DataStoreService_Factory.newInstance calls the constructor directly; here the module decides
   * how the service is built, and null is refused.
   */
  public static DataStoreService provideService(Context context) {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideService(context));
  }
}
