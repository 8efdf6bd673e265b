/*
 * Holds the class name used as the lazy map key for the ClanViewScreenViewModel binding.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class ClanViewScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ClanViewScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.ClanViewScreenViewModel";
}
