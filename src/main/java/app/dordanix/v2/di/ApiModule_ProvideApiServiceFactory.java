/*
 * Dagger factory for ApiModule's ApiService binding, which needs a Context and two HttpClient
 * instances. Because both clients have the same type, each comes from its own provider field and
 * is passed by position in the order of provideApiService's parameters; swapping them would still
 * compile but hand over the wrong client.
 */
package app.dordanix.v2.di;

import android.content.Context;

import app.dordanix.v2.data.service.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<Context> contextProvider;

  private final Provider<HttpClient> clientProvider;

  /**
   * Supplies the third argument and is kept apart from clientProvider even though both produce
   * HttpClient.
   */
  private final Provider<HttpClient> megaSeoClientProvider;

  private ApiModule_ProvideApiServiceFactory(Provider<Context> contextProvider,
      Provider<HttpClient> clientProvider, Provider<HttpClient> megaSeoClientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.megaSeoClientProvider = megaSeoClientProvider;
  }

  /**
   * The providers are asked on every call, the context first and then the clients. Each call
   * yields whatever the module returns for them.
   */
  @Override
  public ApiService get() {
    return provideApiService(contextProvider.get(), clientProvider.get(), megaSeoClientProvider.get());
  }

  public static ApiModule_ProvideApiServiceFactory create(Provider<Context> contextProvider,
      Provider<HttpClient> clientProvider, Provider<HttpClient> megaSeoClientProvider) {
    return new ApiModule_ProvideApiServiceFactory(contextProvider, clientProvider, megaSeoClientProvider);
  }

  public static ApiService provideApiService(Context context, HttpClient client,
      HttpClient megaSeoClient) {
    // Delegates to the module singleton and rejects a null result through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiService(context, client, megaSeoClient));
  }
}
