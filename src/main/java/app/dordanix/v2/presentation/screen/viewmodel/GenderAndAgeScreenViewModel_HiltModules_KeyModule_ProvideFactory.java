/*
 * Supplies KeyModule's true marker to Dagger as a Boolean factory. create hands out the one
 * instance in InstanceHolder, which the JVM builds lazily on first access. get boxes the boolean
 * that provide returns.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class GenderAndAgeScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GenderAndAgeScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GenderAndAgeScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GenderAndAgeScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenderAndAgeScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
