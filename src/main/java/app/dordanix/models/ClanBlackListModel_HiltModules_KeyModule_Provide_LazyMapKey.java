package app.dordanix.models;

/**
 * Holds the string key for the ClanBlackListModel key-set entry.
 */
public final class ClanBlackListModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ClanBlackListModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.models.ClanBlackListModel";
}
