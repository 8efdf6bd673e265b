package app.dordanix.v2.presentation.screen.viewmodel;

public final class GenderAndAgeScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The key is kept as a class-name string, so the class is not loaded early.
   */
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.GenderAndAgeScreenViewModel";

  // Prevent the type from being unused transitively
  static GenderAndAgeScreenViewModel keepFieldType;
}
