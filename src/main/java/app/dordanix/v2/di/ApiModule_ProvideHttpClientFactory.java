/*
 * Dagger factory for the HttpClient from ApiModule. It has no dependencies, so one lazily created
 * instance serves every create call. Each get calls ApiModule.provideHttpClient again, and a null
 * result fails at once in checkNotNullFromProvides.
 */
package app.dordanix.v2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

public final class ApiModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  @Override
  public HttpClient get() {
    return provideHttpClient();
  }

  public static ApiModule_ProvideHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpClient provideHttpClient() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHttpClient());
  }

  private static final class InstanceHolder {
    static final ApiModule_ProvideHttpClientFactory INSTANCE = new ApiModule_ProvideHttpClientFactory();
  }
}
