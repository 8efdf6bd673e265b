/*
 * Builds OGModerationScreenViewModel for Dagger from two use-case providers, one for fetching
 * posts awaiting moderation and one for moving a post. create stores the providers, get resolves
 * both and passes them to newInstance, and newInstance calls the constructor. Unlike the other
 * screen factories here, no SavedStateHandle is injected.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.GetPostsForModerationUseCase;
import app.dordanix.v2.domain.use_case.MovePostUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OGModerationScreenViewModel_Factory implements Factory<OGModerationScreenViewModel> {
  private final Provider<GetPostsForModerationUseCase> getPostsForModerationUseCaseProvider;

  private final Provider<MovePostUseCase> movePostUseCaseProvider;

  private OGModerationScreenViewModel_Factory(
      Provider<GetPostsForModerationUseCase> getPostsForModerationUseCaseProvider,
      Provider<MovePostUseCase> movePostUseCaseProvider) {
    this.getPostsForModerationUseCaseProvider = getPostsForModerationUseCaseProvider;
    this.movePostUseCaseProvider = movePostUseCaseProvider;
  }

  @Override
  public OGModerationScreenViewModel get() {
    // Creates a new ViewModel on each call, reading the posts provider before the move provider.
    return newInstance(getPostsForModerationUseCaseProvider.get(), movePostUseCaseProvider.get());
  }

  public static OGModerationScreenViewModel_Factory create(
      Provider<GetPostsForModerationUseCase> getPostsForModerationUseCaseProvider,
      Provider<MovePostUseCase> movePostUseCaseProvider) {
    return new OGModerationScreenViewModel_Factory(getPostsForModerationUseCaseProvider, movePostUseCaseProvider);
  }

  /**
   * Builds the ViewModel from dependencies the caller already holds; the argument order follows
   * the constructor, posts first, then move.
   */
  public static OGModerationScreenViewModel newInstance(
      GetPostsForModerationUseCase getPostsForModerationUseCase,
      MovePostUseCase movePostUseCase) {
    return new OGModerationScreenViewModel(getPostsForModerationUseCase, movePostUseCase);
  }
}
