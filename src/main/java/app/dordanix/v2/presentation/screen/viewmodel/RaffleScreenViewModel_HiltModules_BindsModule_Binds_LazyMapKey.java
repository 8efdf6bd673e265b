package app.dordanix.v2.presentation.screen.viewmodel;

public final class RaffleScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "app.dordanix.v2.presentation.screen.viewmodel.RaffleScreenViewModel";

  /**
   * This typed reference keeps the class linked to the key name above.
   */
  static RaffleScreenViewModel keepFieldType;
}
