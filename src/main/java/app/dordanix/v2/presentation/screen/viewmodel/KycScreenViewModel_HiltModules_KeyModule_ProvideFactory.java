/*
 * Supplies KeyModule's key-set entry as a Dagger Factory of Boolean. create hands out one shared
 * instance. get autoboxes the result of the static provide, which forwards to KeyModule.provide.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class KycScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KycScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KycScreenViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder only on first access, so the single instance is created lazily
  // and without explicit locking.
  private static final class InstanceHolder {
    static final KycScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KycScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
