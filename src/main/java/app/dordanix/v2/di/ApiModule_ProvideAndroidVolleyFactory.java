/*
 * Obtains a Volley RequestQueue on each get() call by passing the provider's Context to
 * ApiModule.INSTANCE.provideAndroidVolley.
 */
package app.dordanix.v2.di;

import android.content.Context;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvideAndroidVolleyFactory implements Factory<RequestQueue> {
  private final Provider<Context> contextProvider;

  private ApiModule_ProvideAndroidVolleyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestQueue get() {
    return provideAndroidVolley(contextProvider.get());
  }

  public static ApiModule_ProvideAndroidVolleyFactory create(Provider<Context> contextProvider) {
    return new ApiModule_ProvideAndroidVolleyFactory(contextProvider);
  }

  public static RequestQueue provideAndroidVolley(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() and of this method never receive a null queue.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAndroidVolley(context));
  }
}
