/*
 * Builds GlobalChatModel objects for Dagger. create() stores two providers, and each get() pulls a
 * RequestQueue and a DataStoreUseCase from them and passes both to newInstance, which calls the
 * constructor. Nothing is cached here, so every get() returns a new model, and whether its two
 * dependencies are shared is decided by the providers' own scopes.
 */
package app.dordanix.models;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GlobalChatModel_Factory implements Factory<GlobalChatModel> {
  /**
   * Supplies the RequestQueue that becomes the model's first constructor argument.
   */
  private final Provider<RequestQueue> requesterProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private GlobalChatModel_Factory(Provider<RequestQueue> requesterProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    this.requesterProvider = requesterProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
  }

  /**
   * The requester is fetched before the data store use case, because Java evaluates arguments left
   * to right.
   */
  @Override
  public GlobalChatModel get() {
    return newInstance(requesterProvider.get(), dataStoreUseCaseProvider.get());
  }

  public static GlobalChatModel_Factory create(Provider<RequestQueue> requesterProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider) {
    return new GlobalChatModel_Factory(requesterProvider, dataStoreUseCaseProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the model without going through
   * providers.
   */
  public static GlobalChatModel newInstance(RequestQueue requester,
      DataStoreUseCase dataStoreUseCase) {
    return new GlobalChatModel(requester, dataStoreUseCase);
  }
}
