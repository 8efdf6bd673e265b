/*
 * Builds PartnerScreenViewModel for Dagger from five use cases: SoundUseCase, GetRefStatsUseCase,
 * DataStoreUseCase, GetGlobalRefTopUseCase and GetRefFullStatsUseCase. create stores one provider
 * for each, and get resolves all five at call time and forwards them to newInstance, which calls
 * the constructor in that order. Nothing is resolved when the factory is built, so a dependency
 * with a costly setup is only created once a view model is actually requested.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetGlobalRefTopUseCase;
import app.dordanix.v2.domain.use_case.GetRefFullStatsUseCase;
import app.dordanix.v2.domain.use_case.GetRefStatsUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PartnerScreenViewModel_Factory implements Factory<PartnerScreenViewModel> {
  private final Provider<SoundUseCase> soundUseCaseProvider;

  private final Provider<GetRefStatsUseCase> getRefStatsUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<GetGlobalRefTopUseCase> getGlobalRefTopUseCaseProvider;

  private final Provider<GetRefFullStatsUseCase> getRefFullStatsUseCaseProvider;

  /**
   * The private constructor leaves create as the only way to build the factory; it holds providers
   * rather than values.
   */
  private PartnerScreenViewModel_Factory(Provider<SoundUseCase> soundUseCaseProvider,
      Provider<GetRefStatsUseCase> getRefStatsUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetGlobalRefTopUseCase> getGlobalRefTopUseCaseProvider,
      Provider<GetRefFullStatsUseCase> getRefFullStatsUseCaseProvider) {
    this.soundUseCaseProvider = soundUseCaseProvider;
    this.getRefStatsUseCaseProvider = getRefStatsUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.getGlobalRefTopUseCaseProvider = getGlobalRefTopUseCaseProvider;
    this.getRefFullStatsUseCaseProvider = getRefFullStatsUseCaseProvider;
  }

  @Override
  public PartnerScreenViewModel get() {
    // Providers are resolved left to right each time get runs, and an exception from any of them
    // aborts construction before the view model exists. Every successful call yields a distinct
    // view model, while the use cases it receives are shared or fresh according to their own
    // bindings.
    return newInstance(soundUseCaseProvider.get(), getRefStatsUseCaseProvider.get(), dataStoreUseCaseProvider.get(), getGlobalRefTopUseCaseProvider.get(), getRefFullStatsUseCaseProvider.get());
  }

  public static PartnerScreenViewModel_Factory create(
      Provider<SoundUseCase> soundUseCaseProvider,
      Provider<GetRefStatsUseCase> getRefStatsUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetGlobalRefTopUseCase> getGlobalRefTopUseCaseProvider,
      Provider<GetRefFullStatsUseCase> getRefFullStatsUseCaseProvider) {
    return new PartnerScreenViewModel_Factory(soundUseCaseProvider, getRefStatsUseCaseProvider, dataStoreUseCaseProvider, getGlobalRefTopUseCaseProvider, getRefFullStatsUseCaseProvider);
  }

  /**
   * Arguments are forwarded by position; since all five parameter types differ, a misordered call
   * fails to compile.
   */
  public static PartnerScreenViewModel newInstance(SoundUseCase soundUseCase,
      GetRefStatsUseCase getRefStatsUseCase, DataStoreUseCase dataStoreUseCase,
      GetGlobalRefTopUseCase getGlobalRefTopUseCase,
      GetRefFullStatsUseCase getRefFullStatsUseCase) {
    return new PartnerScreenViewModel(soundUseCase, getRefStatsUseCase, dataStoreUseCase, getGlobalRefTopUseCase, getRefFullStatsUseCase);
  }
}
