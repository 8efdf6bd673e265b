/*
 * Stores the MonetizationActivityModel class key as a name string, plus a field of that type.
 */
package app.dordanix.models;

public final class MonetizationActivityModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MonetizationActivityModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.models.MonetizationActivityModel";
}
