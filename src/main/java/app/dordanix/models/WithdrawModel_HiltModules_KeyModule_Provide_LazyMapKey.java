/*
 * Exposes WithdrawModel's fully qualified class name as a static string key.
 */
package app.dordanix.models;

public final class WithdrawModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WithdrawModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.models.WithdrawModel";
}
