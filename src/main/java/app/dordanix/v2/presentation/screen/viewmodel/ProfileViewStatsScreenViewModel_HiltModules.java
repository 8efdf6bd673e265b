/*
 * Registers ProfileViewStatsScreenViewModel with Hilt's view model maps. BindsModule maps the
 * class key to the instance typed as ViewModel, and KeyModule adds the same class key to the key
 * set.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewStatsScreenViewModel_HiltModules {
  private ProfileViewStatsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileViewStatsScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewStatsScreenViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileViewStatsScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the value stored for this class key in the key set.
      return true;
    }
  }
}
