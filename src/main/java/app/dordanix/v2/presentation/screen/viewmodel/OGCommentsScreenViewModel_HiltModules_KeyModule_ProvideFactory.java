/*
 * Supplies the comments KeyModule's key-set entry through a single shared factory.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class OGCommentsScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OGCommentsScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder creates INSTANCE once, on first access, and class initialisation guards it
    // across threads.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to the module method, which returns true.
   */
  public static boolean provide() {
    return OGCommentsScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OGCommentsScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OGCommentsScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
