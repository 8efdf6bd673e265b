package app.dordanix.models;

/**
 * Holds the string key for the CreateOwnClanActivityModel ViewModel binding entry in the map.
 */
public final class CreateOwnClanActivityModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CreateOwnClanActivityModel keepFieldType;

  public static String lazyClassKeyName = "app.dordanix.models.CreateOwnClanActivityModel";
}
