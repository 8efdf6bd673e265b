/*
 * Creates TelephonyManagerRepositoryImpl objects from a provider of Android's TelephonyManager.
 * create() stores the provider, and each get() resolves the manager at call time and passes it to
 * newInstance, which calls the constructor. Since the factory caches nothing, each call returns a
 * new repository, while the manager it wraps comes from whatever binding backs the provider.
 */
package app.dordanix.v2.data.repository;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TelephonyManagerRepositoryImpl_Factory implements Factory<TelephonyManagerRepositoryImpl> {
  private final Provider<TelephonyManager> telephonyManagerProvider;

  private TelephonyManagerRepositoryImpl_Factory(
      Provider<TelephonyManager> telephonyManagerProvider) {
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public TelephonyManagerRepositoryImpl get() {
    return newInstance(telephonyManagerProvider.get());
  }

  public static TelephonyManagerRepositoryImpl_Factory create(
      Provider<TelephonyManager> telephonyManagerProvider) {
    return new TelephonyManagerRepositoryImpl_Factory(telephonyManagerProvider);
  }

  public static TelephonyManagerRepositoryImpl newInstance(
      TelephonyManager telephonyManager) {
    return new TelephonyManagerRepositoryImpl(telephonyManager);
  }
}
