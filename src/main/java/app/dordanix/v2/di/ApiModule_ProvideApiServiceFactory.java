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

  private ApiModule_ProvideApiServiceFactory(Provider<Context> contextProvider,
      Provider<HttpClient> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Both providers are asked on every call, the context first and then the client. Each call
   * yields whatever the module returns for that pair.
   */
  @Override
  public ApiService get() {
    return provideApiService(contextProvider.get(), clientProvider.get());
  }

  public static ApiModule_ProvideApiServiceFactory create(Provider<Context> contextProvider,
      Provider<HttpClient> clientProvider) {
    return new ApiModule_ProvideApiServiceFactory(contextProvider, clientProvider);
  }

  public static ApiService provideApiService(Context context, HttpClient client) {
    // Throws if the module method returns null, because Dagger does not allow a null binding here.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiService(context, client));
  }
}
