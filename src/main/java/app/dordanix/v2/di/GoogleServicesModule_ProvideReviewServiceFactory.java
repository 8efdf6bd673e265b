/*
 * Supplies ReviewService from GoogleServicesModule.INSTANCE.provideReviewService, which needs no
 * inputs, so one shared factory instance serves every caller of create().
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.ReviewService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleServicesModule_ProvideReviewServiceFactory implements Factory<ReviewService> {
  @Override
  public ReviewService get() {
    return provideReviewService();
  }

  public static GoogleServicesModule_ProvideReviewServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewService provideReviewService() {
    // Asks the module on every call and throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(GoogleServicesModule.INSTANCE.provideReviewService());
  }

  private static final class InstanceHolder {
    static final GoogleServicesModule_ProvideReviewServiceFactory INSTANCE = new GoogleServicesModule_ProvideReviewServiceFactory();
  }
}
