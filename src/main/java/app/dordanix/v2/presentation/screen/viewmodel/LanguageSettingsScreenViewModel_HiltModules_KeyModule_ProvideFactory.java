/*
 * Exposes LanguageSettings KeyModule's constant entry as a Dagger Factory of Boolean. create
 * returns a single shared instance. get and the static provide both end in KeyModule.provide, so
 * every call yields true.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LanguageSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LanguageSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LanguageSettingsScreenViewModel_HiltModules.KeyModule.provide();
  }

  // Class initialization of this holder happens once, on first use of create, which gives a lazily
  // built singleton without synchronization code.
  private static final class InstanceHolder {
    static final LanguageSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageSettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
