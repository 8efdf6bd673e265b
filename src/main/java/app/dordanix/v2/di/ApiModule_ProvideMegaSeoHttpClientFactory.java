/*
 * Supplies the HttpClient from ApiModule.INSTANCE.provideMegaSeoHttpClient, which needs no inputs,
 * so this factory has no providers and exists as one shared instance.
 */
package app.dordanix.v2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

public final class ApiModule_ProvideMegaSeoHttpClientFactory implements Factory<HttpClient> {
  @Override
  public HttpClient get() {
    return provideMegaSeoHttpClient();
  }

  public static ApiModule_ProvideMegaSeoHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpClient provideMegaSeoHttpClient() {
    // Each call goes to the module afresh; nothing is cached in this factory.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMegaSeoHttpClient());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideMegaSeoHttpClientFactory INSTANCE = new ApiModule_ProvideMegaSeoHttpClientFactory();
  }
}
