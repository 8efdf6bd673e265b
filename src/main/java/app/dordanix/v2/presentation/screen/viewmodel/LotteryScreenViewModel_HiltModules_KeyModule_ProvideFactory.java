/*
 * Wraps Lottery KeyModule's entry in a Dagger Factory of Boolean. create gives out a single shared
 * instance. get and the static provide both delegate to KeyModule.provide and yield true.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LotteryScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LotteryScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LotteryScreenViewModel_HiltModules.KeyModule.provide();
  }

  // First access to this nested class triggers its one-time initialization, creating the shared
  // factory lazily with no explicit synchronization.
  private static final class InstanceHolder {
    static final LotteryScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LotteryScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
