/*
 * Holds the class-name string for KeyModule's lazy map key, the same name BindsModule's key holder
 * carries.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class MegaSeoTaskViewScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MegaSeoTaskViewScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.MegaSeoTaskViewScreenViewModel";
}
