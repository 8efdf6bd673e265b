/*
 * Dagger factory for the AdgateRepository binding declared in AdgateModule. get obtains an
 * AdgateService from its provider and delegates to the module's singleton INSTANCE, so the
 * concrete repository returned is whatever that module method builds.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.AdgateService;
import app.dordanix.v2.domain.repository.AdgateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdgateModule_ProvideAdgateRepositoryFactory implements Factory<AdgateRepository> {
  private final Provider<AdgateService> adgateServiceProvider;

  private AdgateModule_ProvideAdgateRepositoryFactory(
      Provider<AdgateService> adgateServiceProvider) {
    this.adgateServiceProvider = adgateServiceProvider;
  }

  @Override
  public AdgateRepository get() {
    return provideAdgateRepository(adgateServiceProvider.get());
  }

  public static AdgateModule_ProvideAdgateRepositoryFactory create(
      Provider<AdgateService> adgateServiceProvider) {
    return new AdgateModule_ProvideAdgateRepositoryFactory(adgateServiceProvider);
  }

  public static AdgateRepository provideAdgateRepository(AdgateService adgateService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because this binding is not nullable.
    return Preconditions.checkNotNullFromProvides(AdgateModule.INSTANCE.provideAdgateRepository(adgateService));
  }
}
