package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

/**
 * Holds no state, so create() always returns the same instance.
 */
public final class RoutingScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoutingScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoutingScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class delays building the instance until create() is first called.
   */
  private static final class InstanceHolder {
    static final RoutingScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoutingScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
