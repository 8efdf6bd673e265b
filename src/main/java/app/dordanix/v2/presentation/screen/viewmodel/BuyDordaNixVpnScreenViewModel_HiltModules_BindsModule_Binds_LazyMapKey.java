/*
 * Keeps the fully qualified view model class name as a string, plus a static field typed to that
 * class, for the BindsModule entry.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class BuyDordaNixVpnScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BuyDordaNixVpnScreenViewModel keepFieldType;

  public static String lazyClassKeyName =  "app.dordanix.v2.presentation.screen.viewmodel.BuyDordaNixVpnScreenViewModel";
}
