/*
 * Pairs the fully qualified name of GlobalChatScreenViewModel, held as a string key, with a static
 * field typed as that class.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class GlobalChatScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static GlobalChatScreenViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.GlobalChatScreenViewModel";
}
