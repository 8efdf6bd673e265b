/*
 * Pairs KycScreenViewModel's fully qualified name, as the key-set entry's string key, with a
 * static field typed as that class.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class KycScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static KycScreenViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.KycScreenViewModel";
}
