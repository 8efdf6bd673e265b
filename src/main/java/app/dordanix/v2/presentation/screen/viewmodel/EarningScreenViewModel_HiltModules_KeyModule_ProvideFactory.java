/*
 * Exposes KeyModule's true marker to Dagger as a Boolean factory. create always returns the single
 * instance in InstanceHolder, which the JVM initializes on first access. get boxes the value that
 * provide returns.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class EarningScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EarningScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EarningScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EarningScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarningScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
