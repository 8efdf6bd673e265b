/*
 * Registers SeasonScreenViewModel in Hilt's view model maps through two Dagger modules that share
 * one class key. One module binds the view model and the other adds its key to the key set.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SeasonScreenViewModel_HiltModules {
  private SeasonScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SeasonScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SeasonScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value carries no data; what matters is that SeasonScreenViewModel's key appears
     * in the key-set map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SeasonScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
