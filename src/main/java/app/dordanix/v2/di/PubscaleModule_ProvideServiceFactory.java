/*
 * Supplies a PubscaleService to Dagger by reading a Context from its provider and passing it to
 * PubscaleModule.INSTANCE.provideService. create is the only way to build the factory.
 */
package app.dordanix.v2.di;

import android.content.Context;

import app.dordanix.v2.data.service.PubscaleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PubscaleModule_ProvideServiceFactory implements Factory<PubscaleService> {
  private final Provider<Context> contextProvider;

  private PubscaleModule_ProvideServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PubscaleService get() {
    return provideService(contextProvider.get());
  }

  public static PubscaleModule_ProvideServiceFactory create(Provider<Context> contextProvider) {
    return new PubscaleModule_ProvideServiceFactory(contextProvider);
  }

  public static PubscaleService provideService(Context context) {
    // Throws NullPointerException if the module hands back null, so injection through this path
    // never receives null.
    return Preconditions.checkNotNullFromProvides(PubscaleModule.INSTANCE.provideService(context));
  }
}
