/*
 * Registers ClanViewScreenViewModel through two Dagger modules. BindsModule, installed in
 * ViewModelComponent, adds the view model to the ViewModel map under its class key. KeyModule,
 * installed in ActivityRetainedComponent, adds the same key with the value true to the key set.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ClanViewScreenViewModel_HiltModules {
  private ClanViewScreenViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {}

    /**
     * Binds rather than provides, so the map entry reuses whatever binding builds
     * ClanViewScreenViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ClanViewScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ClanViewScreenViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ClanViewScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
