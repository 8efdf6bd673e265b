/*
 * Produces GoogleSignInRepositoryImpl objects. create() stores a GoogleSignInService provider, and
 * get() fetches a service from it at call time, then builds the repository through newInstance.
 * The factory holds no instance itself, so two get() calls give two repositories, which may still
 * share one service if the provider is scoped.
 */
package app.dordanix.v2.data.repository;

import app.dordanix.v2.data.service.GoogleSignInService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GoogleSignInRepositoryImpl_Factory implements Factory<GoogleSignInRepositoryImpl> {
  private final Provider<GoogleSignInService> googleSignInServiceProvider;

  private GoogleSignInRepositoryImpl_Factory(
      Provider<GoogleSignInService> googleSignInServiceProvider) {
    this.googleSignInServiceProvider = googleSignInServiceProvider;
  }

  @Override
  public GoogleSignInRepositoryImpl get() {
    return newInstance(googleSignInServiceProvider.get());
  }

  public static GoogleSignInRepositoryImpl_Factory create(
      Provider<GoogleSignInService> googleSignInServiceProvider) {
    return new GoogleSignInRepositoryImpl_Factory(googleSignInServiceProvider);
  }

  public static GoogleSignInRepositoryImpl newInstance(
      GoogleSignInService googleSignInService) {
    return new GoogleSignInRepositoryImpl(googleSignInService);
  }
}
