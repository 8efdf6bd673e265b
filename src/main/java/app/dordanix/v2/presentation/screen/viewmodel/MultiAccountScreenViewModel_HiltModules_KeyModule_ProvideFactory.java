/*
 * Supplies the multi-account KeyModule's key-set entry through one shared factory.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class MultiAccountScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultiAccountScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creating INSTANCE until first use and creates it only once.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to KeyModule.provide, so this path returns true just as get does.
   */
  public static boolean provide() {
    return MultiAccountScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MultiAccountScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiAccountScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
