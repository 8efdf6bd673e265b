/*
 * Wraps KeyModule's marker value in a Dagger Factory. create returns one shared instance, and get
 * and provide delegate to KeyModule.provide, so each call yields true.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

public final class RaffleScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RaffleScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on the first create call, giving one lazily built instance
    // without locks.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RaffleScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RaffleScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RaffleScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
