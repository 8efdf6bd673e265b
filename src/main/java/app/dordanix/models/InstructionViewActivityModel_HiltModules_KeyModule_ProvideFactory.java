/*
 * Dagger factory for KeyModule's key-set entry: get and the static provide both delegate to
 * KeyModule.provide, which returns true. create always returns the one shared instance kept in the
 * nested holder class.
 */
package app.dordanix.models;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class InstructionViewActivityModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InstructionViewActivityModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InstructionViewActivityModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates INSTANCE on first access to create, and the stateless factory can be
   * shared.
   */
  private static final class InstanceHolder {
    static final InstructionViewActivityModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstructionViewActivityModel_HiltModules_KeyModule_ProvideFactory();
  }
}
