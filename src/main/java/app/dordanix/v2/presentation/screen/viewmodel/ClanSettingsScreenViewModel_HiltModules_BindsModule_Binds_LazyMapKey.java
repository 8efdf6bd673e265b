/*
 * Holds the view model's fully qualified class name as a string key, alongside a static field
 * typed with that class.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class ClanSettingsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.ClanSettingsScreenViewModel";

  static ClanSettingsScreenViewModel keepFieldType;
}
