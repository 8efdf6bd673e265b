/*
 * Supplies the task-view KeyModule's key-set entry through a single shared factory object.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class MegaSeoTaskViewScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MegaSeoTaskViewScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // INSTANCE is created lazily and only once, when InstanceHolder first loads, with thread
    // safety coming from class initialisation.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to the module method, so get and provide both yield true.
   */
  public static boolean provide() {
    return MegaSeoTaskViewScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MegaSeoTaskViewScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MegaSeoTaskViewScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
