/*
 * Registers UpdateAppScreenViewModel with Hilt's view model lookup using two map contributions
 * under the same class key. BindsModule exposes the instance as a ViewModel, and KeyModule records
 * the key in a key set.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpdateAppScreenViewModel_HiltModules {
  private UpdateAppScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UpdateAppScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpdateAppScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpdateAppScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true is only a marker. The entry's key is what the lookup uses.
      return true;
    }
  }
}
