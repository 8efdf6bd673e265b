/*
 * Provides UpdateAppScreenViewModel's key-set entry as a boxed Boolean by delegating to
 * KeyModule.provide(). A single shared factory instance answers every create().
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class UpdateAppScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UpdateAppScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateAppScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the instance is built on the first create() call, and JVM class initialization
   * keeps that construction thread-safe.
   */
  private static final class InstanceHolder {
    static final UpdateAppScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateAppScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
