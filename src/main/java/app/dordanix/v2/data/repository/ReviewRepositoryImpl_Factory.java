/*
 * Creates ReviewRepositoryImpl objects. create() keeps a ReviewService provider, and get()
 * resolves a service from it on each call before handing it to newInstance and the constructor.
 * Because nothing is cached, every repository is a distinct object.
 */
package app.dordanix.v2.data.repository;

import app.dordanix.v2.data.service.ReviewService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReviewRepositoryImpl_Factory implements Factory<ReviewRepositoryImpl> {
  private final Provider<ReviewService> serviceProvider;

  private ReviewRepositoryImpl_Factory(Provider<ReviewService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReviewRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static ReviewRepositoryImpl_Factory create(Provider<ReviewService> serviceProvider) {
    return new ReviewRepositoryImpl_Factory(serviceProvider);
  }

  public static ReviewRepositoryImpl newInstance(ReviewService service) {
    return new ReviewRepositoryImpl(service);
  }
}
