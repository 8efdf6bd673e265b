/*
 * Holds the class-name string for KeyModule's lazy map key, matching the one BindsModule uses.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class MegaSeoEarningScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MegaSeoEarningScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.MegaSeoEarningScreenViewModel";
}
