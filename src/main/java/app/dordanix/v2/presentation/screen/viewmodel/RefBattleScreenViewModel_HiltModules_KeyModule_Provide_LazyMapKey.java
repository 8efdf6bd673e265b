package app.dordanix.v2.presentation.screen.viewmodel;

// Holds the class name used as the lazy map key for the view model.
public final class RefBattleScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.RefBattleScreenViewModel";

  /**
   * Typed field keeps this key tied to RefBattleScreenViewModel itself.
   */
  static RefBattleScreenViewModel keepFieldType;
}
