/*
 * Produces an ActivateTicketUseCase for Dagger. get resolves an ApiRepository from the stored
 * provider, and newInstance hands it to the constructor.
 */
package app.dordanix.v2.domain.use_case;

import app.dordanix.v2.domain.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActivateTicketUseCase_Factory implements Factory<ActivateTicketUseCase> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private ActivateTicketUseCase_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ActivateTicketUseCase get() {
    // A new use case is built on every call.
    return newInstance(apiRepositoryProvider.get());
  }

  public static ActivateTicketUseCase_Factory create(Provider<ApiRepository> apiRepositoryProvider) {
    return new ActivateTicketUseCase_Factory(apiRepositoryProvider);
  }

  /**
   * newInstance can also be called directly with an existing ApiRepository, bypassing the
   * provider.
   */
  public static ActivateTicketUseCase newInstance(ApiRepository apiRepository) {
    return new ActivateTicketUseCase(apiRepository);
  }
}
