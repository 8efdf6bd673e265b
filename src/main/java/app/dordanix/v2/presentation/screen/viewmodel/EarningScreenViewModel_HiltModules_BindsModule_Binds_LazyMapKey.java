package app.dordanix.v2.presentation.screen.viewmodel;

public final class EarningScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The key is kept as a class-name string, so the class is not loaded early.
   */
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.EarningScreenViewModel";

  // Prevent the type from being unused transitively
  static EarningScreenViewModel keepFieldType;
}
