/*
 * Repeats the same class name string that the binds side uses, here keying the key-set entry.
 */
package app.dordanix.models;

public final class GlobalChatModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "app.dordanix.models.GlobalChatModel";

  static GlobalChatModel keepFieldType;
}
