/*
 * Pairs LanguageSettingsScreenViewModel's fully qualified name, used as the key-set entry's string
 * key, with a static field typed as that class.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class LanguageSettingsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static LanguageSettingsScreenViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.LanguageSettingsScreenViewModel";
}
