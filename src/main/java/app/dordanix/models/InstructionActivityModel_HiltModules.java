/*
 * Two Dagger modules register InstructionActivityModel with Hilt's ViewModel support. BindsModule
 * puts the model into the HiltViewModelMap as a ViewModel, keyed lazily by its class, and
 * KeyModule adds the same class key to the map's key set. Both carry DisableInstallInCheck, so
 * they need no InstallIn annotation.
 */
package app.dordanix.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.migration.DisableInstallInCheck;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InstructionActivityModel_HiltModules {
  /**
   * Private constructor: the class only groups the two nested modules.
   */
  private InstructionActivityModel_HiltModules() {
  }

  @Module
  @DisableInstallInCheck
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InstructionActivityModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InstructionActivityModel vm);
  }

  @Module
  @DisableInstallInCheck
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InstructionActivityModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's value is fixed at true; the class key is what enters the key set.
      return true;
    }
  }
}
