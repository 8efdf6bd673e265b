package app.dordanix.models;

/**
 * Holds the string key for the PremiumActivityModel ViewModel binding entry.
 */
public final class PremiumActivityModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PremiumActivityModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.models.PremiumActivityModel";
}
