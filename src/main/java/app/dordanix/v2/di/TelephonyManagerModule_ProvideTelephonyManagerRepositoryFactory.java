/*
 * Supplies a TelephonyManagerRepository to Dagger from an Android TelephonyManager. Unlike the
 * Context-based factories, its input is the TelephonyManager itself, which the graph must already
 * be able to provide. get pulls it from the stored provider, and provideTelephonyManagerRepository
 * hands it to TelephonyManagerModule.INSTANCE.
 */
package app.dordanix.v2.di;

import android.telephony.TelephonyManager;

import app.dordanix.v2.domain.repository.TelephonyManagerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelephonyManagerModule_ProvideTelephonyManagerRepositoryFactory implements Factory<TelephonyManagerRepository> {
  private final Provider<TelephonyManager> telephonyManagerProvider;

  private TelephonyManagerModule_ProvideTelephonyManagerRepositoryFactory(
      Provider<TelephonyManager> telephonyManagerProvider) {
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public TelephonyManagerRepository get() {
    // The TelephonyManager is fetched on every call, and this class keeps no copy of it or of the
    // repository.
    return provideTelephonyManagerRepository(telephonyManagerProvider.get());
  }

  public static TelephonyManagerModule_ProvideTelephonyManagerRepositoryFactory create(
      Provider<TelephonyManager> telephonyManagerProvider) {
    return new TelephonyManagerModule_ProvideTelephonyManagerRepositoryFactory(telephonyManagerProvider);
  }

  public static TelephonyManagerRepository provideTelephonyManagerRepository(
      TelephonyManager telephonyManager) {
    return Preconditions.checkNotNullFromProvides(TelephonyManagerModule.INSTANCE.provideTelephonyManagerRepository(telephonyManager));
  }
}
