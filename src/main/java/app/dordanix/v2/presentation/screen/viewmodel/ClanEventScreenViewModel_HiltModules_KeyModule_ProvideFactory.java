/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. get() boxes the result of the static
 * provide(), which delegates to the module. create() always hands back one shared instance.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class ClanEventScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClanEventScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ClanEventScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared instance is built once, on the first create() call, when this holder class is
   * initialised.
   */
  private static final class InstanceHolder {
    static final ClanEventScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClanEventScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
