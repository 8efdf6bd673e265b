package app.dordanix.v2.presentation.screen.viewmodel;

// Holds the class name used as the lazy map key for the view model.
public final class TodayScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match TodayScreenViewModel's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.TodayScreenViewModel";

  static TodayScreenViewModel keepFieldType;
}
