/*
 * Registers GlobalChatModel with Hilt's ViewModel support in two halves. BindsModule adds the
 * model to the ViewModelComponent's map of ViewModels, keyed by its class. KeyModule adds the same
 * class key to the ActivityRetainedComponent's key set, which marks GlobalChatModel as a Hilt
 * ViewModel.
 */
package app.dordanix.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GlobalChatModel_HiltModules {
  /**
   * Private, because only the nested modules are meant to be used.
   */
  private GlobalChatModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GlobalChatModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GlobalChatModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GlobalChatModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The map key records membership, and the constant true carries no further information.
      return true;
    }
  }
}
