/*
 * Presents KeyModule.provide to Dagger as a Factory of Boolean; get and the static provide both
 * forward to the module method, so the value always comes from it.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class PartnerScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PartnerScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PartnerScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only when create first reads it, this holder lazily builds the single stateless factory
   * that all callers share.
   */
  private static final class InstanceHolder {
    static final PartnerScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PartnerScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
