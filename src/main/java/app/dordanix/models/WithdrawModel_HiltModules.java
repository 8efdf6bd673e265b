package app.dordanix.models;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers WithdrawModel in Hilt's view model map in two halves keyed by the same class.
 * KeyModule adds a true entry to the key set, so the class is listed as a Hilt view model.
 * BindsModule maps that key to the injected model as a ViewModel.
 */
public final class WithdrawModel_HiltModules {
  private WithdrawModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WithdrawModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WithdrawModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WithdrawModel vm);
  }
}
