/*
 * Registers the comments-screen ViewModel with Hilt through two Dagger modules. BindsModule
 * contributes the binding to the class-keyed ViewModel map. KeyModule contributes an entry under
 * the same key to the key-set map, so the class is known as a Hilt ViewModel.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OGCommentsScreenViewModel_HiltModules {
  private OGCommentsScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This binding only upcasts the ViewModel, whose construction is left to its own factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OGCommentsScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OGCommentsScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OGCommentsScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
