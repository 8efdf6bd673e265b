/*
 * Registers KycScreenViewModel with Hilt's view model maps. BindsModule binds the view model
 * itself into the ViewModel map under its lazy class key. KeyModule adds a constant true entry
 * under the same key to the map qualified as the key set.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KycScreenViewModel_HiltModules {
  private KycScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KycScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KycScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true, so the entry's value carries nothing beyond the presence of the key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(KycScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
