/*
 * Obtains a ReviewRepository from GoogleServicesModule.INSTANCE.provideReviewRepository, feeding
 * it the ReviewService that its provider returns on each get().
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.ReviewService;
import app.dordanix.v2.domain.repository.ReviewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GoogleServicesModule_ProvideReviewRepositoryFactory implements Factory<ReviewRepository> {
  private final Provider<ReviewService> serviceProvider;

  private GoogleServicesModule_ProvideReviewRepositoryFactory(
      Provider<ReviewService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReviewRepository get() {
    // The service is requested anew on each call, so whether successive repositories share one
    // service depends on the provider passed to create.
    return provideReviewRepository(serviceProvider.get());
  }

  public static GoogleServicesModule_ProvideReviewRepositoryFactory create(
      Provider<ReviewService> serviceProvider) {
    return new GoogleServicesModule_ProvideReviewRepositoryFactory(serviceProvider);
  }

  public static ReviewRepository provideReviewRepository(ReviewService service) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(GoogleServicesModule.INSTANCE.provideReviewRepository(service));
  }
}
