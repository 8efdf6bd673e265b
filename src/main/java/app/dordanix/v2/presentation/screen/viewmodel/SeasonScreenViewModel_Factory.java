/*
 * Builds a SeasonScreenViewModel from a season use case and a season-quests use case, and resolves
 * both providers only inside get(). The constructor is private, so the factory comes from
 * create(). newInstance() holds the only constructor call.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.GetSeasonQuestsUseCase;
import app.dordanix.v2.domain.use_case.GetSeasonUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeasonScreenViewModel_Factory implements Factory<SeasonScreenViewModel> {
  private final Provider<GetSeasonUseCase> getSeasonUseCaseProvider;

  private final Provider<GetSeasonQuestsUseCase> getSeasonQuestsUseCaseProvider;

  private SeasonScreenViewModel_Factory(Provider<GetSeasonUseCase> getSeasonUseCaseProvider,
      Provider<GetSeasonQuestsUseCase> getSeasonQuestsUseCaseProvider) {
    this.getSeasonUseCaseProvider = getSeasonUseCaseProvider;
    this.getSeasonQuestsUseCaseProvider = getSeasonQuestsUseCaseProvider;
  }

  @Override
  public SeasonScreenViewModel get() {
    // Returns a new view model on every call. The season use case is fetched before the quests use
    // case, matching the constructor's parameter order.
    return newInstance(getSeasonUseCaseProvider.get(), getSeasonQuestsUseCaseProvider.get());
  }

  public static SeasonScreenViewModel_Factory create(
      Provider<GetSeasonUseCase> getSeasonUseCaseProvider,
      Provider<GetSeasonQuestsUseCase> getSeasonQuestsUseCaseProvider) {
    return new SeasonScreenViewModel_Factory(getSeasonUseCaseProvider, getSeasonQuestsUseCaseProvider);
  }

  public static SeasonScreenViewModel newInstance(GetSeasonUseCase getSeasonUseCase,
      GetSeasonQuestsUseCase getSeasonQuestsUseCase) {
    return new SeasonScreenViewModel(getSeasonUseCase, getSeasonQuestsUseCase);
  }
}
