/*
 * Holds this binding's map key as a string equal to the view model's fully qualified class name.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class TrophyScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.TrophyScreenViewModel";

  static TrophyScreenViewModel keepFieldType;
}
