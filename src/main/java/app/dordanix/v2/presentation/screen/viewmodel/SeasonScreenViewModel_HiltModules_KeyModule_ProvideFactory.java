/*
 * Supplies the key-set entry for SeasonScreenViewModel by forwarding to KeyModule.provide(), so
 * get() always returns true.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class SeasonScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SeasonScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SeasonScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds this single instance when create() first touches the holder class, and sharing
   * it is possible because the factory has no fields.
   */
  private static final class InstanceHolder {
    static final SeasonScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeasonScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
