/*
 * Wraps KeyModule's marker value in a Dagger Factory. create always returns one shared instance,
 * and get and provide both end in KeyModule.provide, so every call yields true.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class ProfileViewStatsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileViewStatsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on the first call to create, so the single instance is built
    // lazily and without locks.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileViewStatsScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileViewStatsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewStatsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
