/*
 * Keeps the fully qualified view model class name as a string, plus a static field typed to that
 * class, for the KeyModule entry.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class DordaNixIdSettingsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DordaNixIdSettingsScreenViewModel keepFieldType;

  public static String lazyClassKeyName =  "app.dordanix.v2.presentation.screen.viewmodel.DordaNixIdSettingsScreenViewModel";
}
