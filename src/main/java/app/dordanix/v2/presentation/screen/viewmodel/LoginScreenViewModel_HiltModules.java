/*
 * Registers LoginScreenViewModel with Hilt. BindsModule binds the concrete view model as a
 * ViewModel into the map keyed by lazy class key. KeyModule contributes a constant true under the
 * identical key to the key-set map.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginScreenViewModel_HiltModules {
  private LoginScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoginScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoginScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true unconditionally; the key annotations, not the value, identify the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LoginScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
