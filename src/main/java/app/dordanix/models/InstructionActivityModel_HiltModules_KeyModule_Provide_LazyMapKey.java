/*
 * Holds InstructionActivityModel's fully qualified name as the string form of the lazy class key
 * for KeyModule's entry.
 */
package app.dordanix.models;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InstructionActivityModel.class
)
public final class InstructionActivityModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InstructionActivityModel keepFieldType;
  public static String lazyClassKeyName = "app.dordanix.models.InstructionActivityModel";
}
