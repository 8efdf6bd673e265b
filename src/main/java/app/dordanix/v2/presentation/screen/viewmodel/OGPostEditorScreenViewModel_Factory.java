/*
 * Builds OGPostEditorScreenViewModel for Dagger: create stores a provider of CreatePostUseCase,
 * and each call to get asks that provider for a use case and passes it to newInstance, which calls
 * the constructor.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.CreatePostUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OGPostEditorScreenViewModel_Factory implements Factory<OGPostEditorScreenViewModel> {
  private final Provider<CreatePostUseCase> createPostUseCaseProvider;

  private OGPostEditorScreenViewModel_Factory(Provider<CreatePostUseCase> createPostUseCaseProvider) {
    this.createPostUseCaseProvider = createPostUseCaseProvider;
  }

  @Override
  public OGPostEditorScreenViewModel get() {
    // The provider is queried on every call, so whether successive view models share one use case
    // depends on how that use case is bound.
    return newInstance(createPostUseCaseProvider.get());
  }

  public static OGPostEditorScreenViewModel_Factory create(
      Provider<CreatePostUseCase> createPostUseCaseProvider) {
    return new OGPostEditorScreenViewModel_Factory(createPostUseCaseProvider);
  }

  /**
   * Lets callers that already hold a use case build the view model without going through a
   * provider.
   */
  public static OGPostEditorScreenViewModel newInstance(CreatePostUseCase createPostUseCase) {
    return new OGPostEditorScreenViewModel(createPostUseCase);
  }
}
