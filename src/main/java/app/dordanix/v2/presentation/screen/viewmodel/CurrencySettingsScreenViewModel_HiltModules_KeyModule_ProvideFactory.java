/*
 * Supplies the key-set value for CurrencySettingsScreenViewModel. get() boxes
 * KeyModule.provide()'s constant true into a Boolean. create() returns a single shared instance
 * kept in a nested holder class that is initialized on first access.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class CurrencySettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CurrencySettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CurrencySettingsScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CurrencySettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CurrencySettingsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
