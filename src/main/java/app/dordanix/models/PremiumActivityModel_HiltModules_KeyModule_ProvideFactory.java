/*
 * Supplies the boolean key-set entry for PremiumActivityModel. create always hands out one shared
 * instance from a nested holder class, which the JVM initializes on first use. get delegates to
 * KeyModule.provide, which always returns true.
 */
package app.dordanix.models;

import dagger.internal.Factory;

public final class PremiumActivityModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PremiumActivityModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PremiumActivityModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PremiumActivityModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PremiumActivityModel_HiltModules_KeyModule_ProvideFactory();
  }
}
