/*
 * Registers OGModerationScreenViewModel with Hilt through two Dagger map entries keyed lazily by
 * its class: one maps the key to the view model instance, the other adds the key to the set Hilt
 * checks to recognise its view models.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OGModerationScreenViewModel_HiltModules {
  private OGModerationScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds has no body, so Dagger builds the instance with the view model's own factory and only
     * widens its type to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OGModerationScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OGModerationScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OGModerationScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no information; only the map key matters.
      return true;
    }
  }
}
