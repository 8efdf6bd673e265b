/*
 * Supplies the key-set entry for PremiumPassScreenViewModel. get boxes the true returned by
 * KeyModule.provide, and create always returns the one shared factory.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class PremiumPassScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PremiumPassScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PremiumPassScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is built the first time create runs, and class initialization keeps
   * that step thread-safe.
   */
  private static final class InstanceHolder {
    static final PremiumPassScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumPassScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
