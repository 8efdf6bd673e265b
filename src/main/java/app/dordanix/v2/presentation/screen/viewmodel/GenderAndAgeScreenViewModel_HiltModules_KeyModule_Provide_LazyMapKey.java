package app.dordanix.v2.presentation.screen.viewmodel;

public final class GenderAndAgeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.GenderAndAgeScreenViewModel";

  // Prevent the type from being unused transitively
  static GenderAndAgeScreenViewModel keepFieldType;
}
