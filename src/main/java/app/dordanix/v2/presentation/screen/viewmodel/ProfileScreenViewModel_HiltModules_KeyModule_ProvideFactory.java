/*
 * Supplies the key-set entry for ProfileScreenViewModel. get boxes the true returned by
 * KeyModule.provide, and create always returns the same single factory.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class ProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is built on the first create call, and class initialization makes that
   * step thread-safe.
   */
  private static final class InstanceHolder {
    static final ProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
