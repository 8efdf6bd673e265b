/*
 * Builds ProfileScreenViewModel objects. create stores six providers, and each get call asks every
 * provider for a value and passes the results to newInstance, which runs the constructor. Unlike
 * the poll and premium pass factories, no saved state handle is passed, so the view model gets
 * only use cases. The order is sound, promo code, own profile, data store, push settings and app
 * settings, and it must match the constructor.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.ApplyAppSettingsUseCase;
import app.dordanix.v2.domain.use_case.ApplyPromoCodeUseCase;
import app.dordanix.v2.domain.use_case.ApplyPushSettingsUseCase;
import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetOwnProfileUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileScreenViewModel_Factory implements Factory<ProfileScreenViewModel> {
  private final Provider<SoundUseCase> soundUseCaseProvider;

  private final Provider<ApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider;

  private final Provider<GetOwnProfileUseCase> getOwnProfileUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<ApplyPushSettingsUseCase> applyPushSettingsUseCaseProvider;

  private final Provider<ApplyAppSettingsUseCase> applyAppSettingsUseCaseProvider;

  /**
   * Private, so instances come only through create. Providers are stored as given with no null
   * check, so a null provider fails only when get runs.
   */
  private ProfileScreenViewModel_Factory(Provider<SoundUseCase> soundUseCaseProvider,
      Provider<ApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider,
      Provider<GetOwnProfileUseCase> getOwnProfileUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<ApplyPushSettingsUseCase> applyPushSettingsUseCaseProvider,
      Provider<ApplyAppSettingsUseCase> applyAppSettingsUseCaseProvider) {
    this.soundUseCaseProvider = soundUseCaseProvider;
    this.applyPromoCodeUseCaseProvider = applyPromoCodeUseCaseProvider;
    this.getOwnProfileUseCaseProvider = getOwnProfileUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.applyPushSettingsUseCaseProvider = applyPushSettingsUseCaseProvider;
    this.applyAppSettingsUseCaseProvider = applyAppSettingsUseCaseProvider;
  }

  @Override
  public ProfileScreenViewModel get() {
    // Providers are asked left to right in parameter order, starting with the sound use case. Each
    // call builds a new view model, while each provider decides whether the use case it returns is
    // shared.
    return newInstance(soundUseCaseProvider.get(), applyPromoCodeUseCaseProvider.get(), getOwnProfileUseCaseProvider.get(), dataStoreUseCaseProvider.get(), applyPushSettingsUseCaseProvider.get(), applyAppSettingsUseCaseProvider.get());
  }

  public static ProfileScreenViewModel_Factory create(
      Provider<SoundUseCase> soundUseCaseProvider,
      Provider<ApplyPromoCodeUseCase> applyPromoCodeUseCaseProvider,
      Provider<GetOwnProfileUseCase> getOwnProfileUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<ApplyPushSettingsUseCase> applyPushSettingsUseCaseProvider,
      Provider<ApplyAppSettingsUseCase> applyAppSettingsUseCaseProvider) {
    return new ProfileScreenViewModel_Factory(soundUseCaseProvider, applyPromoCodeUseCaseProvider, getOwnProfileUseCaseProvider, dataStoreUseCaseProvider, applyPushSettingsUseCaseProvider, applyAppSettingsUseCaseProvider);
  }

  /**
   * Direct path that skips the providers: the six arguments go to the constructor unchanged and in
   * the same order, so a new dependency has to be added here, in get and in create.
   */
  public static ProfileScreenViewModel newInstance(SoundUseCase suc,
      ApplyPromoCodeUseCase apcuc, GetOwnProfileUseCase gopuc, DataStoreUseCase dsuc,
      ApplyPushSettingsUseCase apsuc, ApplyAppSettingsUseCase aasuc) {
    return new ProfileScreenViewModel(suc, apcuc, gopuc, dsuc, apsuc, aasuc);
  }
}
