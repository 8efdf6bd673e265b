package app.dordanix.v2.presentation.screen.viewmodel;

public final class EarningScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.EarningScreenViewModel";

  // Prevent the type from being unused transitively
  static EarningScreenViewModel keepFieldType;
}
