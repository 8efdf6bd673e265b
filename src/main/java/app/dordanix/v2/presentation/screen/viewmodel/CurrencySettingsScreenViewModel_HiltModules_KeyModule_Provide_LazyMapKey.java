/*
 * Holds the name string keying CurrencySettingsScreenViewModel's key-set entry, which must equal
 * the class's full name.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class CurrencySettingsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CurrencySettingsScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.CurrencySettingsScreenViewModel";
}
