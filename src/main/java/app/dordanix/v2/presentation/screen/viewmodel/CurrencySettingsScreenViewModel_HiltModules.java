/*
 * Registers CurrencySettingsScreenViewModel through two Dagger modules. BindsModule puts the view
 * model into the ViewModel map under its lazy class key. KeyModule adds the same key with the
 * value true to the key set, so both entries share one key.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CurrencySettingsScreenViewModel_HiltModules {
  private CurrencySettingsScreenViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CurrencySettingsScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CurrencySettingsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(CurrencySettingsScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
