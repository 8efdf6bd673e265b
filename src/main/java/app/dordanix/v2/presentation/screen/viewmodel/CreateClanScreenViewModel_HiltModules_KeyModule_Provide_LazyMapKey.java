/*
 * Holds the name string keying CreateClanScreenViewModel's key-set entry. It must match the
 * class's full name.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class CreateClanScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CreateClanScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.CreateClanScreenViewModel";
}
