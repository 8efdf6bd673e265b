/*
 * Declares two Dagger modules for BuyDordaNixVpnScreenViewModel. BindsModule places the view model
 * into a ViewModel map under its class key, and KeyModule adds an entry under that same key to a
 * key-set map.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuyDordaNixVpnScreenViewModel_HiltModules {
  private BuyDordaNixVpnScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BuyDordaNixVpnScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BuyDordaNixVpnScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BuyDordaNixVpnScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, and the entry's class key is what links it to this view model.
      return true;
    }
  }
}
