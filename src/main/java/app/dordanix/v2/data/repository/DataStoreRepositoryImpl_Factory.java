/*
 * Builds DataStoreRepositoryImpl objects on demand. create() keeps a DataStoreService provider.
 * Each get() asks that provider for a service and passes it through newInstance to the
 * constructor, so the repository is new every time, and any sharing of the underlying store comes
 * only from the provider's scope.
 */
package app.dordanix.v2.data.repository;

import app.dordanix.v2.data.service.DataStoreService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataStoreRepositoryImpl_Factory implements Factory<DataStoreRepositoryImpl> {
  private final Provider<DataStoreService> dataStoreServiceProvider;

  private DataStoreRepositoryImpl_Factory(Provider<DataStoreService> dataStoreServiceProvider) {
    this.dataStoreServiceProvider = dataStoreServiceProvider;
  }

  @Override
  public DataStoreRepositoryImpl get() {
    return newInstance(dataStoreServiceProvider.get());
  }

  public static DataStoreRepositoryImpl_Factory create(
      Provider<DataStoreService> dataStoreServiceProvider) {
    return new DataStoreRepositoryImpl_Factory(dataStoreServiceProvider);
  }

  public static DataStoreRepositoryImpl newInstance(DataStoreService dataStoreService) {
    return new DataStoreRepositoryImpl(dataStoreService);
  }
}
