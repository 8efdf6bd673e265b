/*
 * Registers RefCodeScreenViewModel in Hilt's view model maps through two Dagger modules that use
 * the same class key. One module binds the instance and the other marks its key.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RefCodeScreenViewModel_HiltModules {
  private RefCodeScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RefCodeScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RefCodeScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters in this entry, and the constant true is simply the value stored for
     * this class in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RefCodeScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
