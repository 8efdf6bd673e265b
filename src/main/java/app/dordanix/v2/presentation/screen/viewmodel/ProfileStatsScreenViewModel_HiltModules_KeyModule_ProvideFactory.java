/*
 * Supplies the key-set entry for ProfileStatsScreenViewModel. get boxes the true returned by
 * KeyModule.provide, and create always returns the one shared factory instance.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class ProfileStatsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileStatsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileStatsScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is built the first time create runs, and class initialization keeps
   * that step thread-safe.
   */
  private static final class InstanceHolder {
    static final ProfileStatsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileStatsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
