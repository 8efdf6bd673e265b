/*
 * Builds ClanSearchScreenViewModel instances on demand. The factory keeps one provider, and each
 * get() call asks it for a GetClanListUseCase and passes that through newInstance to the view
 * model constructor.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.GetClanListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClanSearchScreenViewModel_Factory implements Factory<ClanSearchScreenViewModel> {
  private final Provider<GetClanListUseCase> getClanListUseCaseProvider;

  private ClanSearchScreenViewModel_Factory(
      Provider<GetClanListUseCase> getClanListUseCaseProvider) {
    this.getClanListUseCaseProvider = getClanListUseCaseProvider;
  }

  @Override
  public ClanSearchScreenViewModel get() {
    // The provider is asked on every call rather than once at construction.
    return newInstance(getClanListUseCaseProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static ClanSearchScreenViewModel_Factory create(
      Provider<GetClanListUseCase> getClanListUseCaseProvider) {
    return new ClanSearchScreenViewModel_Factory(getClanListUseCaseProvider);
  }

  /**
   * Callers that already hold the use case can build the view model here directly.
   */
  public static ClanSearchScreenViewModel newInstance(GetClanListUseCase gcluc) {
    return new ClanSearchScreenViewModel(gcluc);
  }
}
