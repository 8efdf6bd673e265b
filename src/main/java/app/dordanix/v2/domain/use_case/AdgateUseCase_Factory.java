/*
 * Dagger factory that builds AdgateUseCase from an AdgateRepository provider: get resolves the
 * repository on each call and passes it to newInstance's constructor call.
 */
package app.dordanix.v2.domain.use_case;

import app.dordanix.v2.domain.repository.AdgateRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdgateUseCase_Factory implements Factory<AdgateUseCase> {
  private final Provider<AdgateRepository> adgateRepositoryProvider;

  private AdgateUseCase_Factory(Provider<AdgateRepository> adgateRepositoryProvider) {
    this.adgateRepositoryProvider = adgateRepositoryProvider;
  }

  @Override
  public AdgateUseCase get() {
    // The interface type is requested, so which concrete repository arrives depends on how the
    // component binds AdgateRepository.
    return newInstance(adgateRepositoryProvider.get());
  }

  public static AdgateUseCase_Factory create(
      Provider<AdgateRepository> adgateRepositoryProvider) {
    return new AdgateUseCase_Factory(adgateRepositoryProvider);
  }

  public static AdgateUseCase newInstance(AdgateRepository adgateRepository) {
    return new AdgateUseCase(adgateRepository);
  }
}
