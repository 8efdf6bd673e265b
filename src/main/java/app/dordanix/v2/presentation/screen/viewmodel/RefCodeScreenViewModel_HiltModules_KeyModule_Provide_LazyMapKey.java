package app.dordanix.v2.presentation.screen.viewmodel;

// Holds the class name used as the lazy map key for the view model.
public final class RefCodeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.RefCodeScreenViewModel";

  /**
   * Typed field keeps the class referenced alongside its name string.
   */
  static RefCodeScreenViewModel keepFieldType;
}
