/*
 * Supplies the key-set entry for RefCodeScreenViewModel by delegating to KeyModule.provide(), so
 * get() always yields true.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class RefCodeScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RefCodeScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RefCodeScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates the shared instance on the first create() call, and one instance is
   * enough because the factory keeps no state.
   */
  private static final class InstanceHolder {
    static final RefCodeScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RefCodeScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
