/*
 * Exposes KeyModule's true marker to Dagger as a Boolean factory. create returns the single
 * instance held in InstanceHolder, which the JVM initializes when it is first touched. get boxes
 * provide's result.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class GlobalChatScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GlobalChatScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GlobalChatScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GlobalChatScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GlobalChatScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
