/*
 * Supplies an InstallReferrerRepository to Dagger. get reads a Context from the stored provider
 * and routes it through the static provideInstallReferrerRepository, which delegates to
 * InstallReferrerModule.INSTANCE. The static method can also be called directly with a Context
 * already in hand.
 */
package app.dordanix.v2.di;

import android.content.Context;

import app.dordanix.v2.domain.repository.InstallReferrerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InstallReferrerModule_ProvideInstallReferrerRepositoryFactory implements Factory<InstallReferrerRepository> {
  private final Provider<Context> contextProvider;

  private InstallReferrerModule_ProvideInstallReferrerRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallReferrerRepository get() {
    // Each call asks the provider again, and nothing in this class caches the Context or the
    // repository.
    return provideInstallReferrerRepository(contextProvider.get());
  }

  public static InstallReferrerModule_ProvideInstallReferrerRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new InstallReferrerModule_ProvideInstallReferrerRepositoryFactory(contextProvider);
  }

  public static InstallReferrerRepository provideInstallReferrerRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(InstallReferrerModule.INSTANCE.provideInstallReferrerRepository(context));
  }
}
