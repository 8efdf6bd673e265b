/*
 * Builds WithdrawalScreenViewModel objects from five providers: data store, sound, withdrawal and
 * review use cases, plus a SavedStateHandle. create() stores them, and get() resolves all five and
 * forwards them through newInstance to the constructor.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.MakeWithdrawalUseCase;
import app.dordanix.v2.domain.use_case.ReviewUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WithdrawalScreenViewModel_Factory implements Factory<WithdrawalScreenViewModel> {
  private final Provider<DataStoreUseCase> dsucProvider;

  private final Provider<SoundUseCase> sucProvider;

  private final Provider<MakeWithdrawalUseCase> mwucProvider;

  private final Provider<ReviewUseCase> rucProvider;

  private final Provider<SavedStateHandle> sshProvider;

  /**
   * Sets each final field once. Because this constructor is private, create() is the only way to
   * build the factory from outside.
   */
  private WithdrawalScreenViewModel_Factory(Provider<DataStoreUseCase> dsucProvider,
      Provider<SoundUseCase> sucProvider, Provider<MakeWithdrawalUseCase> mwucProvider,
      Provider<ReviewUseCase> rucProvider, Provider<SavedStateHandle> sshProvider) {
    this.dsucProvider = dsucProvider;
    this.sucProvider = sucProvider;
    this.mwucProvider = mwucProvider;
    this.rucProvider = rucProvider;
    this.sshProvider = sshProvider;
  }

  /**
   * Asks all five providers again on each call and constructs a new view model. If the
   * constructor's parameter list changes, this argument order and newInstance must change with it.
   */
  @Override
  public WithdrawalScreenViewModel get() {
    return newInstance(dsucProvider.get(), sucProvider.get(), mwucProvider.get(), rucProvider.get(), sshProvider.get());
  }

  public static WithdrawalScreenViewModel_Factory create(Provider<DataStoreUseCase> dsucProvider,
      Provider<SoundUseCase> sucProvider, Provider<MakeWithdrawalUseCase> mwucProvider,
      Provider<ReviewUseCase> rucProvider, Provider<SavedStateHandle> sshProvider) {
    return new WithdrawalScreenViewModel_Factory(dsucProvider, sucProvider, mwucProvider, rucProvider, sshProvider);
  }

  /**
   * Direct construction path for callers that already hold all five dependencies.
   */
  public static WithdrawalScreenViewModel newInstance(DataStoreUseCase dsuc, SoundUseCase suc,
      MakeWithdrawalUseCase mwuc, ReviewUseCase ruc, SavedStateHandle ssh) {
    return new WithdrawalScreenViewModel(dsuc, suc, mwuc, ruc, ssh);
  }
}
