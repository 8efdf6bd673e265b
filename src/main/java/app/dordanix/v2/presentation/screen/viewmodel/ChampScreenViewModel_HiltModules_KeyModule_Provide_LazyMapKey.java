/*
 * Holds the view model's fully qualified class name as a string key, alongside a static field
 * typed with that class.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class ChampScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.ChampScreenViewModel";

  static ChampScreenViewModel keepFieldType;
}
