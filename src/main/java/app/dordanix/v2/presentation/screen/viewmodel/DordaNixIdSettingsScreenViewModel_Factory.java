/*
 * Supplies DordaNixIdSettingsScreenViewModel to the dependency graph. create captures providers
 * for renaming, changing the tag, loading the avatar collection, applying a chosen avatar and
 * applying an own avatar. get() resolves them in exactly that order and passes them to
 * newInstance, which forwards them unchanged to the constructor. Building the factory calls no
 * provider, and work starts only with get().
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.ApplyAvatarUseCase;
import app.dordanix.v2.domain.use_case.ApplyNewNameUseCase;
import app.dordanix.v2.domain.use_case.ApplyNewTagUseCase;
import app.dordanix.v2.domain.use_case.ApplyOwnAvatarUseCase;
import app.dordanix.v2.domain.use_case.GetAvatarCollectionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates DordaNixIdSettingsScreenViewModel from five use-case providers. Every get() call returns a
 * new view model, and nothing is cached here.
 */
public final class DordaNixIdSettingsScreenViewModel_Factory implements Factory<DordaNixIdSettingsScreenViewModel> {
  /**
   * This provider supplies the first constructor argument, and each provider field maps to the
   * parameter in the same position.
   */
  private final Provider<ApplyNewNameUseCase> applyNewNameUseCaseProvider;

  private final Provider<ApplyNewTagUseCase> applyNewTagUseCaseProvider;

  private final Provider<GetAvatarCollectionUseCase> getAvatarCollectionUseCaseProvider;

  /**
   * ApplyAvatarUseCase and ApplyOwnAvatarUseCase are distinct types, so swapping these two
   * providers in get() would not compile.
   */
  private final Provider<ApplyAvatarUseCase> applyAvatarUseCaseProvider;

  private final Provider<ApplyOwnAvatarUseCase> applyOwnAvatarUseCaseProvider;

  /**
   * The constructor is private, so create is the only way in, and the final fields are assigned
   * once.
   */
  private DordaNixIdSettingsScreenViewModel_Factory(
      Provider<ApplyNewNameUseCase> applyNewNameUseCaseProvider,
      Provider<ApplyNewTagUseCase> applyNewTagUseCaseProvider,
      Provider<GetAvatarCollectionUseCase> getAvatarCollectionUseCaseProvider,
      Provider<ApplyAvatarUseCase> applyAvatarUseCaseProvider,
      Provider<ApplyOwnAvatarUseCase> applyOwnAvatarUseCaseProvider) {
    this.applyNewNameUseCaseProvider = applyNewNameUseCaseProvider;
    this.applyNewTagUseCaseProvider = applyNewTagUseCaseProvider;
    this.getAvatarCollectionUseCaseProvider = getAvatarCollectionUseCaseProvider;
    this.applyAvatarUseCaseProvider = applyAvatarUseCaseProvider;
    this.applyOwnAvatarUseCaseProvider = applyOwnAvatarUseCaseProvider;
  }

  @Override
  public DordaNixIdSettingsScreenViewModel get() {
    // Evaluation runs left to right, so if one provider throws, the later ones are never asked and
    // no view model results. For example, a failure in getAvatarCollectionUseCaseProvider leaves
    // both apply-avatar providers untouched.
    return newInstance(applyNewNameUseCaseProvider.get(), applyNewTagUseCaseProvider.get(), getAvatarCollectionUseCaseProvider.get(), applyAvatarUseCaseProvider.get(), applyOwnAvatarUseCaseProvider.get());
  }

  /**
   * This is the static entry used by the graph. It wraps the providers without resolving them.
   */
  public static DordaNixIdSettingsScreenViewModel_Factory create(
      Provider<ApplyNewNameUseCase> applyNewNameUseCaseProvider,
      Provider<ApplyNewTagUseCase> applyNewTagUseCaseProvider,
      Provider<GetAvatarCollectionUseCase> getAvatarCollectionUseCaseProvider,
      Provider<ApplyAvatarUseCase> applyAvatarUseCaseProvider,
      Provider<ApplyOwnAvatarUseCase> applyOwnAvatarUseCaseProvider) {
    return new DordaNixIdSettingsScreenViewModel_Factory(applyNewNameUseCaseProvider, applyNewTagUseCaseProvider, getAvatarCollectionUseCaseProvider, applyAvatarUseCaseProvider, applyOwnAvatarUseCaseProvider);
  }

  /**
   * Parameter order mirrors the DordaNixIdSettingsScreenViewModel constructor. Reordering either
   * side without the other passes the wrong use case in or breaks compilation.
   */
  public static DordaNixIdSettingsScreenViewModel newInstance(ApplyNewNameUseCase annuc,
      ApplyNewTagUseCase antuc, GetAvatarCollectionUseCase gacuc, ApplyAvatarUseCase aauc,
      ApplyOwnAvatarUseCase aoauc) {
    return new DordaNixIdSettingsScreenViewModel(annuc, antuc, gacuc, aauc, aoauc);
  }
}
