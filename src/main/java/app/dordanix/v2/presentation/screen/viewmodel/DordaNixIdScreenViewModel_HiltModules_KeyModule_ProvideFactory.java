/*
 * Serves the key-set entry for DordaNixIdScreenViewModel: get() and the static provide() both
 * return KeyModule.provide(), and create hands out one shared instance.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class DordaNixIdScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DordaNixIdScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so the holder's single instance, created when the holder is first
    // used, serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DordaNixIdScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DordaNixIdScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DordaNixIdScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
