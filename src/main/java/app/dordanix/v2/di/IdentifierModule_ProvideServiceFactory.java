/*
 * Builds an IdentifierService for Dagger by taking a Context from the injected provider and
 * passing it to IdentifierModule.INSTANCE.provideService. The constructor is private, so instances
 * come only from create.
 */
package app.dordanix.v2.di;

import android.content.Context;

import app.dordanix.v2.data.service.IdentifierService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IdentifierModule_ProvideServiceFactory implements Factory<IdentifierService> {
  private final Provider<Context> contextProvider;

  private IdentifierModule_ProvideServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IdentifierService get() {
    return provideService(contextProvider.get());
  }

  public static IdentifierModule_ProvideServiceFactory create(Provider<Context> contextProvider) {
    return new IdentifierModule_ProvideServiceFactory(contextProvider);
  }

  public static IdentifierService provideService(Context context) {
    // A null result from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(IdentifierModule.INSTANCE.provideService(context));
  }
}
