/*
 * Builds ProfileStatsScreenViewModel objects from two providers, a data store use case and an
 * own-profile-stats use case. create stores the providers, and each get call takes one value from
 * each and hands both to newInstance. No saved state handle is involved.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetOwnProfileStatsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileStatsScreenViewModel_Factory implements Factory<ProfileStatsScreenViewModel> {
  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<GetOwnProfileStatsUseCase> getOwnProfileStatsUseCaseProvider;

  private ProfileStatsScreenViewModel_Factory(Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetOwnProfileStatsUseCase> getOwnProfileStatsUseCaseProvider) {
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.getOwnProfileStatsUseCaseProvider = getOwnProfileStatsUseCaseProvider;
  }

  @Override
  public ProfileStatsScreenViewModel get() {
    // The data store provider is asked first and the stats provider second, which matches the
    // constructor order. Every call returns a new view model.
    return newInstance(dataStoreUseCaseProvider.get(), getOwnProfileStatsUseCaseProvider.get());
  }

  public static ProfileStatsScreenViewModel_Factory create(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetOwnProfileStatsUseCase> getOwnProfileStatsUseCaseProvider) {
    return new ProfileStatsScreenViewModel_Factory(dataStoreUseCaseProvider, getOwnProfileStatsUseCaseProvider);
  }

  /**
   * Skips the providers and passes both arguments straight to the constructor in the same order.
   */
  public static ProfileStatsScreenViewModel newInstance(DataStoreUseCase dsuc,
      GetOwnProfileStatsUseCase gopsuc) {
    return new ProfileStatsScreenViewModel(dsuc, gopsuc);
  }
}
