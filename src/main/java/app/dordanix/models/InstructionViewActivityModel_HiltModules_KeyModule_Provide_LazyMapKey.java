/*
 * Holds InstructionViewActivityModel's fully qualified name as the string form of the lazy class
 * key for KeyModule's entry.
 */
package app.dordanix.models;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = InstructionViewActivityModel.class
)
public final class InstructionViewActivityModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InstructionViewActivityModel keepFieldType;
  public static String lazyClassKeyName = "app.dordanix.models.InstructionViewActivityModel";
}
