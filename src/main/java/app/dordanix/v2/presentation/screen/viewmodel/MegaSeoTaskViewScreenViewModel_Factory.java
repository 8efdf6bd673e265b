/*
 * Builds MegaSeoTaskViewScreenViewModel instances for Dagger from six providers: five use cases
 * and a SavedStateHandle. create stores the providers. get resolves each provider and passes the
 * results to newInstance, which calls the ViewModel constructor. The argument order in all three
 * methods follows the constructor, and the six types are all distinct. Reordering or adding a
 * constructor parameter therefore stops this class compiling until it is updated to match.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.dordanix.v2.domain.use_case.CompleteInstallMegaSeoTaskUseCase;
import app.dordanix.v2.domain.use_case.CompleteReviewMegaSeoTaskUseCase;
import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetMegaSeoTaskUseCase;
import app.dordanix.v2.domain.use_case.PackageUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MegaSeoTaskViewScreenViewModel_Factory implements Factory<MegaSeoTaskViewScreenViewModel> {
  /**
   * Providers are held instead of instances, so each get call resolves its dependencies again.
   * Whether that yields shared or fresh objects depends on how each binding is scoped.
   */
  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<GetMegaSeoTaskUseCase> getMegaSeoTaskUseCaseProvider;

  private final Provider<PackageUseCase> packageUseCaseProvider;

  private final Provider<CompleteInstallMegaSeoTaskUseCase> completeInstallMegaSeoTaskUseCaseProvider;

  private final Provider<CompleteReviewMegaSeoTaskUseCase> completeReviewMegaSeoTaskUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create.
   */
  private MegaSeoTaskViewScreenViewModel_Factory(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetMegaSeoTaskUseCase> getMegaSeoTaskUseCaseProvider,
      Provider<PackageUseCase> packageUseCaseProvider,
      Provider<CompleteInstallMegaSeoTaskUseCase> completeInstallMegaSeoTaskUseCaseProvider,
      Provider<CompleteReviewMegaSeoTaskUseCase> completeReviewMegaSeoTaskUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.getMegaSeoTaskUseCaseProvider = getMegaSeoTaskUseCaseProvider;
    this.packageUseCaseProvider = packageUseCaseProvider;
    this.completeInstallMegaSeoTaskUseCaseProvider = completeInstallMegaSeoTaskUseCaseProvider;
    this.completeReviewMegaSeoTaskUseCaseProvider = completeReviewMegaSeoTaskUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each call builds a new ViewModel. Java evaluates arguments left to right, so the providers are
   * read in constructor order, dataStore first and savedStateHandle last.
   */
  @Override
  public MegaSeoTaskViewScreenViewModel get() {
    return newInstance(dataStoreUseCaseProvider.get(), getMegaSeoTaskUseCaseProvider.get(), packageUseCaseProvider.get(), completeInstallMegaSeoTaskUseCaseProvider.get(), completeReviewMegaSeoTaskUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Returns a new factory on every call; unlike the key-set factories, no shared instance is kept.
   */
  public static MegaSeoTaskViewScreenViewModel_Factory create(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetMegaSeoTaskUseCase> getMegaSeoTaskUseCaseProvider,
      Provider<PackageUseCase> packageUseCaseProvider,
      Provider<CompleteInstallMegaSeoTaskUseCase> completeInstallMegaSeoTaskUseCaseProvider,
      Provider<CompleteReviewMegaSeoTaskUseCase> completeReviewMegaSeoTaskUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MegaSeoTaskViewScreenViewModel_Factory(dataStoreUseCaseProvider, getMegaSeoTaskUseCaseProvider, packageUseCaseProvider, completeInstallMegaSeoTaskUseCaseProvider, completeReviewMegaSeoTaskUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the ViewModel directly from ready dependencies with no providers involved; its
   * parameter order mirrors the ViewModel constructor.
   */
  public static MegaSeoTaskViewScreenViewModel newInstance(DataStoreUseCase dataStoreUseCase,
      GetMegaSeoTaskUseCase getMegaSeoTaskUseCase, PackageUseCase packageUseCase,
      CompleteInstallMegaSeoTaskUseCase completeInstallMegaSeoTaskUseCase,
      CompleteReviewMegaSeoTaskUseCase completeReviewMegaSeoTaskUseCase,
      SavedStateHandle savedStateHandle) {
    return new MegaSeoTaskViewScreenViewModel(dataStoreUseCase, getMegaSeoTaskUseCase, packageUseCase, completeInstallMegaSeoTaskUseCase, completeReviewMegaSeoTaskUseCase, savedStateHandle);
  }
}
