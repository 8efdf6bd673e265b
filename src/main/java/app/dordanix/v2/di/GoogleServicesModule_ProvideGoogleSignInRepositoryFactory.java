/*
 * Exposes a GoogleSignInRepositoryImpl as the GoogleSignInRepository interface. get() takes the
 * implementation from its provider and passes it through
 * GoogleServicesModule.INSTANCE.provideGoogleSignInRepository, whose result must not be null.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.repository.GoogleSignInRepositoryImpl;
import app.dordanix.v2.domain.repository.GoogleSignInRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GoogleServicesModule_ProvideGoogleSignInRepositoryFactory implements Factory<GoogleSignInRepository> {
  /**
   * Supplies the concrete implementation; this factory only sees it through the provider and never
   * constructs one.
   */
  private final Provider<GoogleSignInRepositoryImpl> implProvider;

  private GoogleServicesModule_ProvideGoogleSignInRepositoryFactory(
      Provider<GoogleSignInRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public GoogleSignInRepository get() {
    return provideGoogleSignInRepository(implProvider.get());
  }

  public static GoogleServicesModule_ProvideGoogleSignInRepositoryFactory create(
      Provider<GoogleSignInRepositoryImpl> implProvider) {
    return new GoogleServicesModule_ProvideGoogleSignInRepositoryFactory(implProvider);
  }

  public static GoogleSignInRepository provideGoogleSignInRepository(
      GoogleSignInRepositoryImpl impl) {
    // A null from the module causes a NullPointerException instead of a null binding.
    return Preconditions.checkNotNullFromProvides(GoogleServicesModule.INSTANCE.provideGoogleSignInRepository(impl));
  }
}
