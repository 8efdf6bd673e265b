/*
 * Builds OGCommentsScreenViewModel instances for Dagger from eight providers: a SavedStateHandle
 * and seven use cases covering likes, paged comments, sending, deleting, reporting, sound and
 * fetching one post. create stores the providers. get resolves all eight and passes them to
 * newInstance, which calls the ViewModel constructor. Every method lists the dependencies in the
 * constructor's order, starting with savedStateHandle. Because all eight types differ, a change to
 * the constructor's parameters shows up as a compile error here, and all three methods must be
 * updated together.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.dordanix.v2.domain.use_case.DeleteOGCommentUseCase;
import app.dordanix.v2.domain.use_case.GetOneOGPostUseCase;
import app.dordanix.v2.domain.use_case.GetPagingOGCommentsUseCase;
import app.dordanix.v2.domain.use_case.LikeOGPostUseCase;
import app.dordanix.v2.domain.use_case.ReportOGCommentUseCase;
import app.dordanix.v2.domain.use_case.SendOGCommentUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OGCommentsScreenViewModel_Factory implements Factory<OGCommentsScreenViewModel> {
  /**
   * Each field is a provider rather than a resolved object, so nothing is fetched until get runs.
   * Each get call asks every provider again, and the binding's scope decides whether the same
   * object comes back.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LikeOGPostUseCase> likeOGPostUseCaseProvider;

  private final Provider<GetPagingOGCommentsUseCase> getPagingOGCommentsUseCaseProvider;

  private final Provider<SendOGCommentUseCase> sendOGCommentUseCaseProvider;

  private final Provider<DeleteOGCommentUseCase> deleteOGCommentUseCaseProvider;

  private final Provider<ReportOGCommentUseCase> reportOGCommentUseCaseProvider;

  private final Provider<SoundUseCase> soundUseCaseProvider;

  private final Provider<GetOneOGPostUseCase> getOneOGPostUseCaseProvider;

  /**
   * Private; the public entry point is create, which Dagger uses to wire the factory.
   */
  private OGCommentsScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LikeOGPostUseCase> likeOGPostUseCaseProvider,
      Provider<GetPagingOGCommentsUseCase> getPagingOGCommentsUseCaseProvider,
      Provider<SendOGCommentUseCase> sendOGCommentUseCaseProvider,
      Provider<DeleteOGCommentUseCase> deleteOGCommentUseCaseProvider,
      Provider<ReportOGCommentUseCase> reportOGCommentUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider,
      Provider<GetOneOGPostUseCase> getOneOGPostUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.likeOGPostUseCaseProvider = likeOGPostUseCaseProvider;
    this.getPagingOGCommentsUseCaseProvider = getPagingOGCommentsUseCaseProvider;
    this.sendOGCommentUseCaseProvider = sendOGCommentUseCaseProvider;
    this.deleteOGCommentUseCaseProvider = deleteOGCommentUseCaseProvider;
    this.reportOGCommentUseCaseProvider = reportOGCommentUseCaseProvider;
    this.soundUseCaseProvider = soundUseCaseProvider;
    this.getOneOGPostUseCaseProvider = getOneOGPostUseCaseProvider;
  }

  /**
   * Each call returns a new ViewModel. The eight providers are read left to right in constructor
   * order, so a provider that throws stops the build before any later provider is asked.
   */
  @Override
  public OGCommentsScreenViewModel get() {
    return newInstance(savedStateHandleProvider.get(), likeOGPostUseCaseProvider.get(), getPagingOGCommentsUseCaseProvider.get(), sendOGCommentUseCaseProvider.get(), deleteOGCommentUseCaseProvider.get(), reportOGCommentUseCaseProvider.get(), soundUseCaseProvider.get(), getOneOGPostUseCaseProvider.get());
  }

  /**
   * Allocates a new factory each time and does no caching, unlike the singleton key-set factories.
   */
  public static OGCommentsScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LikeOGPostUseCase> likeOGPostUseCaseProvider,
      Provider<GetPagingOGCommentsUseCase> getPagingOGCommentsUseCaseProvider,
      Provider<SendOGCommentUseCase> sendOGCommentUseCaseProvider,
      Provider<DeleteOGCommentUseCase> deleteOGCommentUseCaseProvider,
      Provider<ReportOGCommentUseCase> reportOGCommentUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider,
      Provider<GetOneOGPostUseCase> getOneOGPostUseCaseProvider) {
    return new OGCommentsScreenViewModel_Factory(savedStateHandleProvider, likeOGPostUseCaseProvider, getPagingOGCommentsUseCaseProvider, sendOGCommentUseCaseProvider, deleteOGCommentUseCaseProvider, reportOGCommentUseCaseProvider, soundUseCaseProvider, getOneOGPostUseCaseProvider);
  }

  /**
   * Direct construction from already-resolved dependencies, bypassing the providers; the parameter
   * order must keep matching the ViewModel constructor.
   */
  public static OGCommentsScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      LikeOGPostUseCase likeOGPostUseCase, GetPagingOGCommentsUseCase getPagingOGCommentsUseCase,
      SendOGCommentUseCase sendOGCommentUseCase, DeleteOGCommentUseCase deleteOGCommentUseCase,
      ReportOGCommentUseCase reportOGCommentUseCase, SoundUseCase soundUseCase,
      GetOneOGPostUseCase getOneOGPostUseCase) {
    return new OGCommentsScreenViewModel(savedStateHandle, likeOGPostUseCase, getPagingOGCommentsUseCase, sendOGCommentUseCase, deleteOGCommentUseCase, reportOGCommentUseCase, soundUseCase, getOneOGPostUseCase);
  }
}
