/*
 * Exposes Login KeyModule's entry as a Dagger Factory of Boolean. create returns one shared
 * instance. get autoboxes the static provide, which forwards to KeyModule.provide and so always
 * yields true.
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
public final class LoginScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoginScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoginScreenViewModel_HiltModules.KeyModule.provide();
  }

  // The holder is initialized on first access only, so the shared instance appears lazily and its
  // creation is guarded by class initialization rather than locks.
  private static final class InstanceHolder {
    static final LoginScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
