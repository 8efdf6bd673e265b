package app.dordanix.v2.presentation.screen.viewmodel;

// Holds the class name used as the lazy map key for the view model.
public final class RoutingScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.RoutingScreenViewModel";

  /**
   * Typed field keeps the class referenced next to its name.
   */
  static RoutingScreenViewModel keepFieldType;
}
