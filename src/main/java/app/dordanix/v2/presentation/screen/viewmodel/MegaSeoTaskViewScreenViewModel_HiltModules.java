/*
 * Registers the task-view ViewModel with Hilt using two Dagger modules. BindsModule adds the
 * instance binding to the class-keyed ViewModel map. KeyModule adds an entry for the same key to
 * the key-set map, so the class is recognised as a Hilt ViewModel.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MegaSeoTaskViewScreenViewModel_HiltModules {
  private MegaSeoTaskViewScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding instead of providing means the ViewModel's own factory does the construction, and
     * this method only upcasts it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MegaSeoTaskViewScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MegaSeoTaskViewScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MegaSeoTaskViewScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
