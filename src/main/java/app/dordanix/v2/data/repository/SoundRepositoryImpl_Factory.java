/*
 * Builds SoundRepositoryImpl objects. Every get() asks the stored SoundService provider for a
 * service and constructs a new repository around it through newInstance. The provider is resolved
 * per call rather than once at creation, so a scoped or unscoped binding changes what each
 * repository receives.
 */
package app.dordanix.v2.data.repository;

import app.dordanix.v2.data.service.SoundService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SoundRepositoryImpl_Factory implements Factory<SoundRepositoryImpl> {
  private final Provider<SoundService> soundServiceProvider;

  private SoundRepositoryImpl_Factory(Provider<SoundService> soundServiceProvider) {
    this.soundServiceProvider = soundServiceProvider;
  }

  @Override
  public SoundRepositoryImpl get() {
    return newInstance(soundServiceProvider.get());
  }

  public static SoundRepositoryImpl_Factory create(Provider<SoundService> soundServiceProvider) {
    return new SoundRepositoryImpl_Factory(soundServiceProvider);
  }

  public static SoundRepositoryImpl newInstance(SoundService soundService) {
    return new SoundRepositoryImpl(soundService);
  }
}
