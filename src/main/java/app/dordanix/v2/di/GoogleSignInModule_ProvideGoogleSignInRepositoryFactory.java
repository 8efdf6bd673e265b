/*
 * Supplies the GoogleSignInRepository binding by taking a GoogleSignInRepositoryImpl from a
 * provider and passing it to the module's provide method, rejecting a null result.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.repository.GoogleSignInRepositoryImpl;
import app.dordanix.v2.domain.repository.GoogleSignInRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GoogleSignInModule_ProvideGoogleSignInRepositoryFactory implements Factory<GoogleSignInRepository> {
  private final Provider<GoogleSignInRepositoryImpl> implProvider;

  private GoogleSignInModule_ProvideGoogleSignInRepositoryFactory(
      Provider<GoogleSignInRepositoryImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public GoogleSignInRepository get() {
    // The implementation is fetched from the provider on each get call, not once at construction.
    return provideGoogleSignInRepository(implProvider.get());
  }

  public static GoogleSignInModule_ProvideGoogleSignInRepositoryFactory create(
      Provider<GoogleSignInRepositoryImpl> implProvider) {
    return new GoogleSignInModule_ProvideGoogleSignInRepositoryFactory(implProvider);
  }

  public static GoogleSignInRepository provideGoogleSignInRepository(
      GoogleSignInRepositoryImpl impl) {
    // A null return from the module method makes checkNotNullFromProvides throw instead of handing
    // out null.
    return Preconditions.checkNotNullFromProvides(GoogleSignInModule.INSTANCE.provideGoogleSignInRepository(impl));
  }
}
