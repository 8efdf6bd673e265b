/*
 * Registers OGPostEditorScreenViewModel with Hilt through two Dagger map entries keyed lazily by
 * its class: one maps the key to the view model instance, the other puts the key in the set Hilt
 * uses to recognise its view models.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OGPostEditorScreenViewModel_HiltModules {
  private OGPostEditorScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * With no method body, Dagger reuses the view model's own factory and only exposes the result
     * as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OGPostEditorScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OGPostEditorScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OGPostEditorScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key is meaningful here; the true value is a placeholder.
      return true;
    }
  }
}
