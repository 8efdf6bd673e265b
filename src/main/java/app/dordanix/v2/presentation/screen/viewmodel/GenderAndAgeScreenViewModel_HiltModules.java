/*
 * Registers GenderAndAgeScreenViewModel in Hilt's view model maps, keyed by class name through
 * LazyClassKey. KeyModule puts the class into the key set with a true marker. BindsModule binds
 * the injected view model as a ViewModel under the same key.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GenderAndAgeScreenViewModel_HiltModules {
  /**
   * Private, so the outer class only groups the two nested modules.
   */
  private GenderAndAgeScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GenderAndAgeScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GenderAndAgeScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GenderAndAgeScreenViewModel vm);
  }
}
