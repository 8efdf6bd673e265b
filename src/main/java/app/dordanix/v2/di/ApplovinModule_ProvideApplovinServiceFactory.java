/*
 * Obtains an ApplovinService from ApplovinModule.INSTANCE.provideApplovinService, using the
 * Context the provider returns on each get(), and refuses a null result.
 */
package app.dordanix.v2.di;

import android.content.Context;

import app.dordanix.v2.data.service.ApplovinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplovinModule_ProvideApplovinServiceFactory implements Factory<ApplovinService> {
  private final Provider<Context> contextProvider;

  private ApplovinModule_ProvideApplovinServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplovinService get() {
    return provideApplovinService(contextProvider.get());
  }

  public static ApplovinModule_ProvideApplovinServiceFactory create(
      Provider<Context> contextProvider) {
    return new ApplovinModule_ProvideApplovinServiceFactory(contextProvider);
  }

  /**
   * ApplovinService_Factory.newInstance calls the constructor directly; this method instead goes
   * through the module method and adds a null check.
   */
  public static ApplovinService provideApplovinService(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplovinModule.INSTANCE.provideApplovinService(context));
  }
}
