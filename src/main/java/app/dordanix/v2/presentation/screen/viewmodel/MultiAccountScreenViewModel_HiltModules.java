/*
 * Registers the multi-account ViewModel with Hilt through two Dagger modules. BindsModule puts the
 * binding into the class-keyed ViewModel map. KeyModule puts the same class key into the key-set
 * map, marking it as a Hilt ViewModel.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultiAccountScreenViewModel_HiltModules {
  private MultiAccountScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MultiAccountScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultiAccountScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultiAccountScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
