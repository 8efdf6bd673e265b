package app.dordanix.v2.presentation.screen.viewmodel;

public final class OrderHistoryScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the key class type.
  static OrderHistoryScreenViewModel keepFieldType;

  /**
   * Must match the ViewModel's fully qualified name exactly, or lookup fails.
   */
  public static String lazyClassKeyName =
      "app.dordanix.v2.presentation.screen.viewmodel.OrderHistoryScreenViewModel";
}
