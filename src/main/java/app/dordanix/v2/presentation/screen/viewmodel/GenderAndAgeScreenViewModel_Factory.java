/*
 * Builds GenderAndAgeScreenViewModel for Dagger from two providers. create stores them in a new
 * factory. Each get call asks both providers for a use case and passes the pair to newInstance,
 * which calls the constructor with the sound use case first and the gender-and-age use case
 * second.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.ApplyGenderAndAgeUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GenderAndAgeScreenViewModel_Factory implements Factory<GenderAndAgeScreenViewModel> {
  private final Provider<SoundUseCase> soundUseCaseProvider;

  private final Provider<ApplyGenderAndAgeUseCase> applyGenderAndAgeUseCaseProvider;

  private GenderAndAgeScreenViewModel_Factory(Provider<SoundUseCase> soundUseCaseProvider,
      Provider<ApplyGenderAndAgeUseCase> applyGenderAndAgeUseCaseProvider) {
    this.soundUseCaseProvider = soundUseCaseProvider;
    this.applyGenderAndAgeUseCaseProvider = applyGenderAndAgeUseCaseProvider;
  }

  @Override
  public GenderAndAgeScreenViewModel get() {
    // Asks both providers again on every call, so each invocation returns a newly constructed view
    // model.
    return newInstance(soundUseCaseProvider.get(), applyGenderAndAgeUseCaseProvider.get());
  }

  public static GenderAndAgeScreenViewModel_Factory create(
      Provider<SoundUseCase> soundUseCaseProvider,
      Provider<ApplyGenderAndAgeUseCase> applyGenderAndAgeUseCaseProvider) {
    return new GenderAndAgeScreenViewModel_Factory(soundUseCaseProvider, applyGenderAndAgeUseCaseProvider);
  }

  public static GenderAndAgeScreenViewModel newInstance(SoundUseCase suc,
      ApplyGenderAndAgeUseCase agaauc) {
    return new GenderAndAgeScreenViewModel(suc, agaauc);
  }
}
