/*
 * Registers ProfileViewCommonInfoScreenViewModel with Hilt's view model maps. BindsModule maps the
 * class key to the instance typed as ViewModel. KeyModule puts the same class key into the key set
 * with the value true.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewCommonInfoScreenViewModel_HiltModules {
  private ProfileViewCommonInfoScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileViewCommonInfoScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        ProfileViewCommonInfoScreenViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileViewCommonInfoScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the value stored for this class key in the key set.
      return true;
    }
  }
}
