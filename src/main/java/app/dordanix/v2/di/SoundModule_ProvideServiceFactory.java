/*
 * Creates a SoundService for Dagger by passing the Context from its provider to
 * SoundModule.INSTANCE.provideService. The static provideService can be used without a factory
 * instance.
 */
package app.dordanix.v2.di;

import android.content.Context;

import app.dordanix.v2.data.service.SoundService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SoundModule_ProvideServiceFactory implements Factory<SoundService> {
  private final Provider<Context> contextProvider;

  private SoundModule_ProvideServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundService get() {
    return provideService(contextProvider.get());
  }

  public static SoundModule_ProvideServiceFactory create(Provider<Context> contextProvider) {
    return new SoundModule_ProvideServiceFactory(contextProvider);
  }

  public static SoundService provideService(Context context) {
    // A null from the module is reported as a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(SoundModule.INSTANCE.provideService(context));
  }
}
