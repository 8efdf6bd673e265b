/*
 * Chains a DataStoreService provider into DataStoreModule.INSTANCE.provideRepository to obtain a
 * DataStoreRepository on each get(), rejecting null from the module.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.DataStoreService;
import app.dordanix.v2.domain.repository.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataStoreModule_ProvideRepositoryFactory implements Factory<DataStoreRepository> {
  /**
   * Read once per get(); this factory holds no service of its own.
   */
  private final Provider<DataStoreService> dataStoreServiceProvider;

  private DataStoreModule_ProvideRepositoryFactory(
      Provider<DataStoreService> dataStoreServiceProvider) {
    this.dataStoreServiceProvider = dataStoreServiceProvider;
  }

  @Override
  public DataStoreRepository get() {
    return provideRepository(dataStoreServiceProvider.get());
  }

  public static DataStoreModule_ProvideRepositoryFactory create(
      Provider<DataStoreService> dataStoreServiceProvider) {
    return new DataStoreModule_ProvideRepositoryFactory(dataStoreServiceProvider);
  }

  public static DataStoreRepository provideRepository(DataStoreService dataStoreService) {
    // A null return from the module raises NullPointerException here, before the repository
    // reaches any injection site.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideRepository(dataStoreService));
  }
}
