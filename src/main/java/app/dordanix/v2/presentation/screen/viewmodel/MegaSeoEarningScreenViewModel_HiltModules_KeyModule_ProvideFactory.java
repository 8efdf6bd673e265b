/*
 * Supplies KeyModule's key-set entry through one shared factory object.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class MegaSeoEarningScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MegaSeoEarningScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom builds INSTANCE once, the first time InstanceHolder is touched, and class
    // loading makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method so both paths return the same true value.
   */
  public static boolean provide() {
    return MegaSeoEarningScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MegaSeoEarningScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MegaSeoEarningScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
