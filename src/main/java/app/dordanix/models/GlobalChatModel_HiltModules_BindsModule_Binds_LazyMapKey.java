/*
 * Holds GlobalChatModel's fully qualified class name as the string key for the lazy class-keyed
 * entry in the binds map.
 */
package app.dordanix.models;

public final class GlobalChatModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "app.dordanix.models.GlobalChatModel";

  static GlobalChatModel keepFieldType;
}
