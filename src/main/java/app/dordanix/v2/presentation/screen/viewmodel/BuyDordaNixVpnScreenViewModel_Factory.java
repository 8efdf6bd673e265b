/*
 * Supplies BuyDordaNixVpnScreenViewModel to the dependency graph. create captures providers for
 * the plans, purchase, sound and data-store use cases. get() resolves each of them in that order
 * and passes the results to newInstance, so the view model's four dependencies are requested from
 * their providers on every get().
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.BuyDordaNixVpnUseCase;
import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetDordaNixVpnPlansUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates BuyDordaNixVpnScreenViewModel from four providers. Each get() returns a new view model,
 * and no instance is kept here.
 */
public final class BuyDordaNixVpnScreenViewModel_Factory implements Factory<BuyDordaNixVpnScreenViewModel> {
  /**
   * Each provider field is read only in get(), and neither create nor the constructor calls them.
   */
  private final Provider<GetDordaNixVpnPlansUseCase> getDordaNixVpnPlansUseCaseProvider;

  private final Provider<BuyDordaNixVpnUseCase> buyDordaNixVpnUseCaseProvider;

  private final Provider<SoundUseCase> soundUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  /**
   * The constructor is private, so instances come only through create, and the final fields are
   * set once.
   */
  private BuyDordaNixVpnScreenViewModel_Factory(
      Provider<GetDordaNixVpnPlansUseCase> getDordaNixVpnPlansUseCaseProvider,
      Provider<BuyDordaNixVpnUseCase> buyDordaNixVpnUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    this.getDordaNixVpnPlansUseCaseProvider = getDordaNixVpnPlansUseCaseProvider;
    this.buyDordaNixVpnUseCaseProvider = buyDordaNixVpnUseCaseProvider;
    this.soundUseCaseProvider = soundUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
  }

  @Override
  public BuyDordaNixVpnScreenViewModel get() {
    // Providers are queried left to right. If one throws, the later ones are never asked and no
    // view model is built.
    return newInstance(getDordaNixVpnPlansUseCaseProvider.get(), buyDordaNixVpnUseCaseProvider.get(), soundUseCaseProvider.get(), dataStoreUseCaseProvider.get());
  }

  /**
   * This is the static entry point for the graph. It only stores the providers and does not call
   * them, so no use case is created until get().
   */
  public static BuyDordaNixVpnScreenViewModel_Factory create(
      Provider<GetDordaNixVpnPlansUseCase> getDordaNixVpnPlansUseCaseProvider,
      Provider<BuyDordaNixVpnUseCase> buyDordaNixVpnUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    return new BuyDordaNixVpnScreenViewModel_Factory(getDordaNixVpnPlansUseCaseProvider, buyDordaNixVpnUseCaseProvider, soundUseCaseProvider, dataStoreUseCaseProvider);
  }

  /**
   * Argument order must match the BuyDordaNixVpnScreenViewModel constructor, because get() relies on
   * this same order.
   */
  public static BuyDordaNixVpnScreenViewModel newInstance(GetDordaNixVpnPlansUseCase gacvpuc,
      BuyDordaNixVpnUseCase bacvuc, SoundUseCase suc, DataStoreUseCase dsuc) {
    return new BuyDordaNixVpnScreenViewModel(gacvpuc, bacvuc, suc, dsuc);
  }
}
