package app.dordanix.models;

/**
 * Holds the string key for the ClanActivityModel key-set entry.
 */
public final class ClanActivityModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ClanActivityModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.models.ClanActivityModel";
}
