/*
 * Builds ProfileViewModel instances for Dagger from two providers, a Volley RequestQueue and a
 * DataStoreUseCase. create only stores them. get resolves both and passes them to newInstance,
 * which calls the constructor.
 */
package app.dordanix.models;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<RequestQueue> requesterProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private ProfileViewModel_Factory(Provider<RequestQueue> requesterProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    this.requesterProvider = requesterProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Both providers are queried on every call and in constructor order, so each get returns a new
    // model even when the dependencies are shared instances.
    return newInstance(requesterProvider.get(), dataStoreUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<RequestQueue> requesterProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    return new ProfileViewModel_Factory(requesterProvider, dataStoreUseCaseProvider);
  }

  /**
   * Takes ready values instead of providers, so a model can be built directly from existing
   * dependencies.
   */
  public static ProfileViewModel newInstance(RequestQueue requester,
      DataStoreUseCase dataStoreUseCase) {
    return new ProfileViewModel(requester, dataStoreUseCase);
  }
}
