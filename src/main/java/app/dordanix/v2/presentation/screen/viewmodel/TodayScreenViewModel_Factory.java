/*
 * Builds a TodayScreenViewModel from nine injected use-case dependencies. Each one arrives as a
 * provider that is not resolved until get(), which takes one value from each and passes them to
 * newInstance(), the only caller of the view model constructor. The constructor is private, so
 * code obtains a factory through create().
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.DeleteOGPostUseCase;
import app.dordanix.v2.domain.use_case.GetDailyTopUseCase;
import app.dordanix.v2.domain.use_case.GetOGPagingPostsUseCase;
import app.dordanix.v2.domain.use_case.GetOneOGPostUseCase;
import app.dordanix.v2.domain.use_case.GetPostsForModerationUseCase;
import app.dordanix.v2.domain.use_case.LikeOGPostUseCase;
import app.dordanix.v2.domain.use_case.ReportOGPostUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TodayScreenViewModel_Factory implements Factory<TodayScreenViewModel> {
  /**
   * All nine fields are final and assigned once in the constructor, so a factory instance always
   * resolves from the same providers.
   */
  private final Provider<GetDailyTopUseCase> getDailyTopUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<GetPostsForModerationUseCase> getPostsForModerationUseCaseProvider;

  private final Provider<LikeOGPostUseCase> likeOGPostUseCaseProvider;

  private final Provider<GetOGPagingPostsUseCase> getOGPagingPostsUseCaseProvider;

  private final Provider<ReportOGPostUseCase> reportOGPostUseCaseProvider;

  private final Provider<DeleteOGPostUseCase> deleteOGPostUseCaseProvider;

  private final Provider<GetOneOGPostUseCase> getOneOGPostUseCaseProvider;

  private final Provider<SoundUseCase> soundUseCaseProvider;

  /**
   * Stores the providers without calling any of them, in the same parameter order as create() and
   * newInstance().
   */
  private TodayScreenViewModel_Factory(Provider<GetDailyTopUseCase> getDailyTopUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetPostsForModerationUseCase> getPostsForModerationUseCaseProvider,
      Provider<LikeOGPostUseCase> likeOGPostUseCaseProvider,
      Provider<GetOGPagingPostsUseCase> getOGPagingPostsUseCaseProvider,
      Provider<ReportOGPostUseCase> reportOGPostUseCaseProvider,
      Provider<DeleteOGPostUseCase> deleteOGPostUseCaseProvider,
      Provider<GetOneOGPostUseCase> getOneOGPostUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider) {
    this.getDailyTopUseCaseProvider = getDailyTopUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.getPostsForModerationUseCaseProvider = getPostsForModerationUseCaseProvider;
    this.likeOGPostUseCaseProvider = likeOGPostUseCaseProvider;
    this.getOGPagingPostsUseCaseProvider = getOGPagingPostsUseCaseProvider;
    this.reportOGPostUseCaseProvider = reportOGPostUseCaseProvider;
    this.deleteOGPostUseCaseProvider = deleteOGPostUseCaseProvider;
    this.getOneOGPostUseCaseProvider = getOneOGPostUseCaseProvider;
    this.soundUseCaseProvider = soundUseCaseProvider;
  }

  @Override
  public TodayScreenViewModel get() {
    // Each call resolves all nine providers in constructor order and returns a new view model. If
    // any provider throws, no view model is built and the providers after it are not called.
    // Whether use-case instances are shared between view models depends on how each provider is
    // bound.
    return newInstance(getDailyTopUseCaseProvider.get(), dataStoreUseCaseProvider.get(), getPostsForModerationUseCaseProvider.get(), likeOGPostUseCaseProvider.get(), getOGPagingPostsUseCaseProvider.get(), reportOGPostUseCaseProvider.get(), deleteOGPostUseCaseProvider.get(), getOneOGPostUseCaseProvider.get(), soundUseCaseProvider.get());
  }

  /**
   * The nine parameter types all differ, so passing providers in the wrong order fails to compile
   * rather than placing a dependency in the wrong slot. A null provider is stored as given and
   * fails only later, when get() calls it.
   */
  public static TodayScreenViewModel_Factory create(
      Provider<GetDailyTopUseCase> getDailyTopUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetPostsForModerationUseCase> getPostsForModerationUseCaseProvider,
      Provider<LikeOGPostUseCase> likeOGPostUseCaseProvider,
      Provider<GetOGPagingPostsUseCase> getOGPagingPostsUseCaseProvider,
      Provider<ReportOGPostUseCase> reportOGPostUseCaseProvider,
      Provider<DeleteOGPostUseCase> deleteOGPostUseCaseProvider,
      Provider<GetOneOGPostUseCase> getOneOGPostUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider) {
    return new TodayScreenViewModel_Factory(getDailyTopUseCaseProvider, dataStoreUseCaseProvider, getPostsForModerationUseCaseProvider, likeOGPostUseCaseProvider, getOGPagingPostsUseCaseProvider, reportOGPostUseCaseProvider, deleteOGPostUseCaseProvider, getOneOGPostUseCaseProvider, soundUseCaseProvider);
  }

  /**
   * Takes values that are already resolved, so the view model can be built without any providers.
   * No argument is checked for null here before it reaches the constructor.
   */
  public static TodayScreenViewModel newInstance(GetDailyTopUseCase getDailyTopUseCase,
      DataStoreUseCase dataStoreUseCase,
      GetPostsForModerationUseCase getPostsForModerationUseCase,
      LikeOGPostUseCase likeOGPostUseCase, GetOGPagingPostsUseCase getOGPagingPostsUseCase,
      ReportOGPostUseCase reportOGPostUseCase, DeleteOGPostUseCase deleteOGPostUseCase,
      GetOneOGPostUseCase getOneOGPostUseCase, SoundUseCase soundUseCase) {
    return new TodayScreenViewModel(getDailyTopUseCase, dataStoreUseCase, getPostsForModerationUseCase, likeOGPostUseCase, getOGPagingPostsUseCase, reportOGPostUseCase, deleteOGPostUseCase, getOneOGPostUseCase, soundUseCase);
  }
}
