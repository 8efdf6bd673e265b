package app.dordanix.v2.presentation.screen.viewmodel;

// Holds the class name used as the lazy map key for the view model.
public final class TodayScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.TodayScreenViewModel";

  /**
   * Typed field keeps the class referenced beside its name.
   */
  static TodayScreenViewModel keepFieldType;
}
