/*
 * Supplies an ApplovinUseCase to Dagger. Of the use case factories here, it is the only one built
 * on an ApplovinRepository instead of an ApiRepository, which get fetches from its provider.
 */
package app.dordanix.v2.domain.use_case;

import app.dordanix.v2.domain.repository.ApplovinRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplovinUseCase_Factory implements Factory<ApplovinUseCase> {
  private final Provider<ApplovinRepository> applovinRepositoryProvider;

  private ApplovinUseCase_Factory(Provider<ApplovinRepository> applovinRepositoryProvider) {
    this.applovinRepositoryProvider = applovinRepositoryProvider;
  }

  @Override
  public ApplovinUseCase get() {
    return newInstance(applovinRepositoryProvider.get());
  }

  public static ApplovinUseCase_Factory create(
      Provider<ApplovinRepository> applovinRepositoryProvider) {
    return new ApplovinUseCase_Factory(applovinRepositoryProvider);
  }

  public static ApplovinUseCase newInstance(ApplovinRepository applovinRepository) {
    // The constructor receives the repository exactly as the provider returned it, with no check
    // or wrapping.
    return new ApplovinUseCase(applovinRepository);
  }
}
