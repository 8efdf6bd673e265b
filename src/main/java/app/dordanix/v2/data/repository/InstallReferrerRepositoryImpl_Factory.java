/*
 * Creates InstallReferrerRepositoryImpl objects from an Android Context provider. Each get() asks
 * for the Context at call time and passes it through newInstance to the constructor. Which Context
 * arrives, application or otherwise, is decided by whatever binding feeds the provider, not by
 * this class.
 */
package app.dordanix.v2.data.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InstallReferrerRepositoryImpl_Factory implements Factory<InstallReferrerRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private InstallReferrerRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallReferrerRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static InstallReferrerRepositoryImpl_Factory create(
      Provider<Context> contextProvider) {
    return new InstallReferrerRepositoryImpl_Factory(contextProvider);
  }

  public static InstallReferrerRepositoryImpl newInstance(Context context) {
    return new InstallReferrerRepositoryImpl(context);
  }
}
