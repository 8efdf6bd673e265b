/*
 * Holds two Dagger modules keyed by MiniGamesActivityModel.class. BindsModule binds the model as a
 * ViewModel under that key, and KeyModule contributes true under the same key. The
 * HiltViewModelMap qualifiers place these entries in Hilt's view-model map and its key-set map
 * rather than in unqualified maps, and both entries must carry the same class key to pair up.
 */
package app.dordanix.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MiniGamesActivityModel_HiltModules {
  private MiniGamesActivityModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MiniGamesActivityModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MiniGamesActivityModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MiniGamesActivityModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
