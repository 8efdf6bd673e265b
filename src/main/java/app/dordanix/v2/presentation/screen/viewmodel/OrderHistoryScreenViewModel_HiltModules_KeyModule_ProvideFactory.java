/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean; both get and the static provide forward
 * to the module method, so the value always comes from there.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class OrderHistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderHistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderHistoryScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded only when create first reads it, this holder builds the single stateless factory lazily
   * and shares it.
   */
  private static final class InstanceHolder {
    static final OrderHistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderHistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
