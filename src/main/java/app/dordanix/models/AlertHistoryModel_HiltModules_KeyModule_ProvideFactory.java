/*
 * Supplies the boolean key-set entry for AlertHistoryModel. create always hands out one shared
 * instance from a nested holder class, which the JVM initializes on first use. get delegates to
 * KeyModule.provide, which returns true.
 */
package app.dordanix.models;

import dagger.internal.Factory;

public final class AlertHistoryModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlertHistoryModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlertHistoryModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AlertHistoryModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlertHistoryModel_HiltModules_KeyModule_ProvideFactory();
  }
}
