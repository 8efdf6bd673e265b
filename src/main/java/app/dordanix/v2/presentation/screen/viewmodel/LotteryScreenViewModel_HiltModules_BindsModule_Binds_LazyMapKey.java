/*
 * Pairs LotteryScreenViewModel's fully qualified name, as the binds entry's string key, with a
 * static field typed as that class.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class LotteryScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static LotteryScreenViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.LotteryScreenViewModel";
}
