/*
 * Keeps the class-name string for KeyModule's lazy map key, matching BindsModule's holder.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class MultiAccountScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MultiAccountScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.MultiAccountScreenViewModel";
}
