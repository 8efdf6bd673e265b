/*
 * Builds ClanSettingsScreenViewModel instances on demand from four providers kept at construction.
 * Three providers supply the use cases that apply a clan's name, description and avatar, and the
 * fourth supplies a SavedStateHandle. Each get() call pulls one value from every provider and
 * passes all four through newInstance to the view model constructor.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.dordanix.v2.domain.use_case.ApplyClanAvatarUseCase;
import app.dordanix.v2.domain.use_case.ApplyClanDescriptionUseCase;
import app.dordanix.v2.domain.use_case.ApplyClanNameUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClanSettingsScreenViewModel_Factory implements Factory<ClanSettingsScreenViewModel> {
  private final Provider<ApplyClanNameUseCase> applyClanNameUseCaseProvider;

  private final Provider<ApplyClanDescriptionUseCase> applyClanDescriptionUseCaseProvider;

  private final Provider<ApplyClanAvatarUseCase> applyClanAvatarUseCaseProvider;

  /**
   * The SavedStateHandle is obtained through a provider like the use cases, so a value is fetched
   * on each get() call rather than once when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ClanSettingsScreenViewModel_Factory(
      Provider<ApplyClanNameUseCase> applyClanNameUseCaseProvider,
      Provider<ApplyClanDescriptionUseCase> applyClanDescriptionUseCaseProvider,
      Provider<ApplyClanAvatarUseCase> applyClanAvatarUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applyClanNameUseCaseProvider = applyClanNameUseCaseProvider;
    this.applyClanDescriptionUseCaseProvider = applyClanDescriptionUseCaseProvider;
    this.applyClanAvatarUseCaseProvider = applyClanAvatarUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ClanSettingsScreenViewModel get() {
    // Values are pulled in constructor order: the name, description and avatar use cases, then the
    // handle. Each parameter has a distinct type, so a misordered argument list would fail to
    // compile rather than pass the wrong object.
    return newInstance(applyClanNameUseCaseProvider.get(), applyClanDescriptionUseCaseProvider.get(), applyClanAvatarUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory. Its parameter order
   * is the same as the constructor's.
   */
  public static ClanSettingsScreenViewModel_Factory create(
      Provider<ApplyClanNameUseCase> applyClanNameUseCaseProvider,
      Provider<ApplyClanDescriptionUseCase> applyClanDescriptionUseCaseProvider,
      Provider<ApplyClanAvatarUseCase> applyClanAvatarUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ClanSettingsScreenViewModel_Factory(applyClanNameUseCaseProvider, applyClanDescriptionUseCaseProvider, applyClanAvatarUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Callers that already hold all four values can build the view model here without going through
   * any providers.
   */
  public static ClanSettingsScreenViewModel newInstance(ApplyClanNameUseCase acnuc,
      ApplyClanDescriptionUseCase acduc, ApplyClanAvatarUseCase acauc, SavedStateHandle handle) {
    return new ClanSettingsScreenViewModel(acnuc, acduc, acauc, handle);
  }
}
