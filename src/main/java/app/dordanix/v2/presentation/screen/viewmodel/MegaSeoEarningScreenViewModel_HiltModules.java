/*
 * Registers the earning-screen ViewModel with Hilt through two Dagger modules. BindsModule puts
 * the instance binding into a class-keyed ViewModel map. KeyModule puts an entry under the same
 * key into the key-set map, which marks the class as a Hilt ViewModel.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MegaSeoEarningScreenViewModel_HiltModules {
  private MegaSeoEarningScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This is a binding, not a provider, so the concrete ViewModel is exposed as ViewModel with no
     * extra construction step.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MegaSeoEarningScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MegaSeoEarningScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MegaSeoEarningScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
