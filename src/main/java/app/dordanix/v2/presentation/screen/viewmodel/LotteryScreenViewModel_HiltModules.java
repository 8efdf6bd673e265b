/*
 * Registers LotteryScreenViewModel with Hilt. BindsModule maps the view model into the ViewModel
 * multibinding under a lazy class key. KeyModule adds a constant true for the same key to the
 * key-set map, keeping both maps in step.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LotteryScreenViewModel_HiltModules {
  private LotteryScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LotteryScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LotteryScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the entry matters by its key, which names LotteryScreenViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LotteryScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
