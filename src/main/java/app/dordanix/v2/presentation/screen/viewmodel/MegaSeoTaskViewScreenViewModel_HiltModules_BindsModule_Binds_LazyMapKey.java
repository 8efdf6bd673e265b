/*
 * Holds the class-name string for BindsModule's lazy map key, so the key is resolved by name
 * rather than by loading the class.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class MegaSeoTaskViewScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MegaSeoTaskViewScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.MegaSeoTaskViewScreenViewModel";
}
