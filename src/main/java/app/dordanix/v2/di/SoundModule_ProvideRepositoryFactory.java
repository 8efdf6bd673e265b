/*
 * Builds a SoundRepository for Dagger from a SoundService. get resolves the service through its
 * provider, and provideRepository passes it to SoundModule.INSTANCE and checks the result.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.SoundService;
import app.dordanix.v2.domain.repository.SoundRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SoundModule_ProvideRepositoryFactory implements Factory<SoundRepository> {
  private final Provider<SoundService> soundServiceProvider;

  private SoundModule_ProvideRepositoryFactory(Provider<SoundService> soundServiceProvider) {
    this.soundServiceProvider = soundServiceProvider;
  }

  @Override
  public SoundRepository get() {
    // The service is resolved first, so any failure in building it surfaces before the module's
    // repository method runs.
    return provideRepository(soundServiceProvider.get());
  }

  public static SoundModule_ProvideRepositoryFactory create(
      Provider<SoundService> soundServiceProvider) {
    return new SoundModule_ProvideRepositoryFactory(soundServiceProvider);
  }

  public static SoundRepository provideRepository(SoundService soundService) {
    return Preconditions.checkNotNullFromProvides(SoundModule.INSTANCE.provideRepository(soundService));
  }
}
