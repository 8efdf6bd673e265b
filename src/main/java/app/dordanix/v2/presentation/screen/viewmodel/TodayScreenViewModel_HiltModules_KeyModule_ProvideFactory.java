/*
 * Supplies the key-set entry for TodayScreenViewModel by delegating to KeyModule.provide(), so
 * get() always yields true.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class TodayScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TodayScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TodayScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single stateless instance lazily, on the first call to create().
   */
  private static final class InstanceHolder {
    static final TodayScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodayScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
