/*
 * Adds ChampScreenViewModel to Hilt's view model map through two Dagger modules. BindsModule maps
 * the class key to the instance typed as ViewModel. KeyModule adds the same class key to the key
 * set.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChampScreenViewModel_HiltModules {
  private ChampScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed because the instance passed in comes from ChampScreenViewModel's own
     * binding and is returned as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChampScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChampScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChampScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set records the class key, and this method always supplies true for it.
      return true;
    }
  }
}
