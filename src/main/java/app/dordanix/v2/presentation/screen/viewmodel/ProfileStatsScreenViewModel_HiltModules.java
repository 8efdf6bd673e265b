/*
 * Registers ProfileStatsScreenViewModel in the view model maps under its lazy class key.
 * BindsModule maps that key to the view model, exposed as a ViewModel. KeyModule puts the same key
 * into the key set with the value true, so both maps carry the key.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that put the key and the binding of {@link ProfileStatsScreenViewModel} into maps keyed
 * by lazy class keys.
 */
public final class ProfileStatsScreenViewModel_HiltModules {
  /**
   * The constructor is private: the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private ProfileStatsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProfileStatsScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileStatsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileStatsScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
