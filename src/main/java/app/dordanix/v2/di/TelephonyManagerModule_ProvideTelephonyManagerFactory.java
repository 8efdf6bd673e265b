/*
 * Dagger factory for TelephonyManager. It holds a provider of the context, and each get fetches
 * that context and calls TelephonyManagerModule.provideTelephonyManager. A null result fails at
 * once. Every create builds a new factory around the given provider, because this factory does no
 * caching of its own; the singleton scope is applied by the component.
 */
package app.dordanix.v2.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelephonyManagerModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final Provider<Context> contextProvider;

  private TelephonyManagerModule_ProvideTelephonyManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyManager get() {
    return provideTelephonyManager(contextProvider.get());
  }

  public static TelephonyManagerModule_ProvideTelephonyManagerFactory create(
      Provider<Context> contextProvider) {
    return new TelephonyManagerModule_ProvideTelephonyManagerFactory(contextProvider);
  }

  public static TelephonyManager provideTelephonyManager(Context context) {
    return Preconditions.checkNotNullFromProvides(TelephonyManagerModule.INSTANCE.provideTelephonyManager(context));
  }
}
