/*
 * Builds an ApiService from two HttpClient providers and a Context provider. Each get() asks each
 * provider once and passes the results to newInstance, which calls the constructor, so every get()
 * yields a new ApiService.
 */
package app.dordanix.v2.data.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class ApiService_Factory implements Factory<ApiService> {
  private final Provider<HttpClient> clientProvider;

  /**
   * Has the same type as clientProvider, so the two are told apart only by position. Swapping the
   * arguments to create still compiles but hands ApiService the wrong client.
   */
  private final Provider<HttpClient> megaSeoClientProvider;

  private final Provider<Context> contextProvider;

  private ApiService_Factory(Provider<HttpClient> clientProvider,
      Provider<HttpClient> megaSeoClientProvider, Provider<Context> contextProvider) {
    this.clientProvider = clientProvider;
    this.megaSeoClientProvider = megaSeoClientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiService get() {
    return newInstance(clientProvider.get(), megaSeoClientProvider.get(), contextProvider.get());
  }

  public static ApiService_Factory create(Provider<HttpClient> clientProvider,
      Provider<HttpClient> megaSeoClientProvider, Provider<Context> contextProvider) {
    return new ApiService_Factory(clientProvider, megaSeoClientProvider, contextProvider);
  }

  public static ApiService newInstance(HttpClient client, HttpClient megaSeoClient, Context context) {
    return new ApiService(client, megaSeoClient, context);
  }
}
