/*
 * Supplies the key-set value for ClanViewScreenViewModel. get() boxes the result of
 * KeyModule.provide(), which is always true. create() returns one shared instance held by a nested
 * class that the JVM initializes on first use.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class ClanViewScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClanViewScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ClanViewScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ClanViewScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClanViewScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
