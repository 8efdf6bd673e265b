/*
 * Builds WithdrawModel instances for Dagger from three providers: SharedPreferences, a Volley
 * RequestQueue and a DataStoreUseCase. create only stores the providers. get resolves all three
 * and passes them to newInstance, which calls the constructor.
 */
package app.dordanix.models;

import android.content.SharedPreferences;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WithdrawModel_Factory implements Factory<WithdrawModel> {
  private final Provider<SharedPreferences> savedProvider;

  private final Provider<RequestQueue> requesterProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private WithdrawModel_Factory(Provider<SharedPreferences> savedProvider,
      Provider<RequestQueue> requesterProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    this.savedProvider = savedProvider;
    this.requesterProvider = requesterProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
  }

  @Override
  public WithdrawModel get() {
    // The providers are queried on every call and in constructor order, so each get returns a new
    // model even when the dependencies are shared instances.
    return newInstance(savedProvider.get(), requesterProvider.get(), dataStoreUseCaseProvider.get());
  }

  public static WithdrawModel_Factory create(Provider<SharedPreferences> savedProvider,
      Provider<RequestQueue> requesterProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    return new WithdrawModel_Factory(savedProvider, requesterProvider, dataStoreUseCaseProvider);
  }

  /**
   * Takes ready values instead of providers, so a model can be built directly when the three
   * dependencies are already at hand.
   */
  public static WithdrawModel newInstance(SharedPreferences saved, RequestQueue requester,
      DataStoreUseCase dataStoreUseCase) {
    return new WithdrawModel(saved, requester, dataStoreUseCase);
  }
}
