/*
 * Registers LanguageSettingsScreenViewModel with Hilt. BindsModule maps the view model into the
 * ViewModel multibinding under a lazy class key. KeyModule puts a constant true under that same
 * key in the key-set map, so both maps carry a matching entry.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LanguageSettingsScreenViewModel_HiltModules {
  private LanguageSettingsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LanguageSettingsScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LanguageSettingsScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is fixed at true; only the key contributed here varies from one view model to the
     * next.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LanguageSettingsScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
