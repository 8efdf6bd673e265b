/*
 * Registers TodayScreenViewModel in Hilt's view model maps through two Dagger modules keyed by the
 * same class. One module binds the instance and the other records its key in the key set.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TodayScreenViewModel_HiltModules {
  private TodayScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TodayScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TodayScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters in this entry, and the constant true is simply the value
     * stored for this class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TodayScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
