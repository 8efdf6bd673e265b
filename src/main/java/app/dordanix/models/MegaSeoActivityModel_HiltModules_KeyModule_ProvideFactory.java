/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. create returns one shared instance,
 * which the InstanceHolder class builds lazily on first access. get boxes the result of provide,
 * and that result is always true.
 */
package app.dordanix.models;

import dagger.internal.Factory;

public final class MegaSeoActivityModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MegaSeoActivityModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MegaSeoActivityModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MegaSeoActivityModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MegaSeoActivityModel_HiltModules_KeyModule_ProvideFactory();
  }
}
