/*
 * Keeps the fully qualified class name of the view model as a string, next to a static field typed
 * to that class.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

public final class AlertHistoryScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AlertHistoryScreenViewModel keepFieldType;

  public static String lazyClassKeyName =  "app.dordanix.v2.presentation.screen.viewmodel.AlertHistoryScreenViewModel";
}
