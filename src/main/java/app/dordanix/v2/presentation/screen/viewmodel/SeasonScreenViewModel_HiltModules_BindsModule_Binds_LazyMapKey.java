package app.dordanix.v2.presentation.screen.viewmodel;

// Holds the class name used as the lazy map key for the view model.
public final class SeasonScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal SeasonScreenViewModel's fully qualified class name.
   */
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.SeasonScreenViewModel";

  static SeasonScreenViewModel keepFieldType;
}
