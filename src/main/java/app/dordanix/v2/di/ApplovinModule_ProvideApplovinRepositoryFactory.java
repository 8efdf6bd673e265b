/*
 * Builds an ApplovinRepository from an ApplovinService: get() reads the service provider, passes
 * the service to ApplovinModule.INSTANCE.provideApplovinRepository and rejects a null result.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.ApplovinService;
import app.dordanix.v2.domain.repository.ApplovinRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplovinModule_ProvideApplovinRepositoryFactory implements Factory<ApplovinRepository> {
  private final Provider<ApplovinService> applovinServiceProvider;

  private ApplovinModule_ProvideApplovinRepositoryFactory(
      Provider<ApplovinService> applovinServiceProvider) {
    this.applovinServiceProvider = applovinServiceProvider;
  }

  @Override
  public ApplovinRepository get() {
    // The service is fetched before the module method runs, so if the service provider throws, the
    // module is never called.
    return provideApplovinRepository(applovinServiceProvider.get());
  }

  public static ApplovinModule_ProvideApplovinRepositoryFactory create(
      Provider<ApplovinService> applovinServiceProvider) {
    return new ApplovinModule_ProvideApplovinRepositoryFactory(applovinServiceProvider);
  }

  public static ApplovinRepository provideApplovinRepository(
      ApplovinService applovinService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApplovinModule.INSTANCE.provideApplovinRepository(applovinService));
  }
}
