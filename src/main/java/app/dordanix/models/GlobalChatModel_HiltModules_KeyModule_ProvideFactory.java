/*
 * Supplies the key-set entry for GlobalChatModel. get() and provide() both delegate to
 * KeyModule.provide(), so they always yield true. create() hands out one shared instance, which
 * works because the factory keeps no state.
 */
package app.dordanix.models;

import dagger.internal.Factory;

public final class GlobalChatModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GlobalChatModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GlobalChatModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, when create() first reads INSTANCE, so the single
   * factory is built lazily.
   */
  private static final class InstanceHolder {
    static final GlobalChatModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GlobalChatModel_HiltModules_KeyModule_ProvideFactory();
  }
}
