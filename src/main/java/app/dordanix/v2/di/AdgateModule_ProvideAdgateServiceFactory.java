/*
 * Dagger factory for the AdgateService binding in AdgateModule. Unlike AdgateService_Factory,
 * which calls the constructor itself, this one routes the Context through the module's
 * provideAdgateService method.
 */
package app.dordanix.v2.di;

import android.content.Context;

import app.dordanix.v2.data.service.AdgateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdgateModule_ProvideAdgateServiceFactory implements Factory<AdgateService> {
  private final Provider<Context> contextProvider;

  private AdgateModule_ProvideAdgateServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdgateService get() {
    return provideAdgateService(contextProvider.get());
  }

  public static AdgateModule_ProvideAdgateServiceFactory create(
      Provider<Context> contextProvider) {
    return new AdgateModule_ProvideAdgateServiceFactory(contextProvider);
  }

  public static AdgateService provideAdgateService(Context context) {
    // A null result from the module fails here with a NullPointerException instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(AdgateModule.INSTANCE.provideAdgateService(context));
  }
}
