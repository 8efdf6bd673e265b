package app.dordanix.models;

/**
 * Holds the string key for the WithdrawModel binding entry.
 */
public final class WithdrawModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WithdrawModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.models.WithdrawModel";
}
