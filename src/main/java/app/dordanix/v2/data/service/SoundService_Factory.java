/*
 * Yields a new SoundService on each get(), built from whatever Context the provider returns at
 * that call.
 */
package app.dordanix.v2.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SoundService_Factory implements Factory<SoundService> {
  private final Provider<Context> contextProvider;

  private SoundService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundService get() {
    return newInstance(contextProvider.get());
  }

  public static SoundService_Factory create(Provider<Context> contextProvider) {
    return new SoundService_Factory(contextProvider);
  }

  /**
   * Static constructor call that needs neither a factory instance nor a provider.
   */
  public static SoundService newInstance(Context context) {
    return new SoundService(context);
  }
}
