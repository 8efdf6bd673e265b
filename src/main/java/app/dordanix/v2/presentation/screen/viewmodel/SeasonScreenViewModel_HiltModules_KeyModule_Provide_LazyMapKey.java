package app.dordanix.v2.presentation.screen.viewmodel;

// Holds the class name used as the lazy map key for the view model.
public final class SeasonScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.SeasonScreenViewModel";

  /**
   * Typed field keeps the class referenced with its name string.
   */
  static SeasonScreenViewModel keepFieldType;
}
