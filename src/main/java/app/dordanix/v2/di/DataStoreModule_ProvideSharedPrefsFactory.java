/*
 * Supplies SharedPreferences on each get() call by passing the Context from its provider to
 * DataStoreModule.INSTANCE.provideSharedPrefs.
 */
package app.dordanix.v2.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataStoreModule_ProvideSharedPrefsFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private DataStoreModule_ProvideSharedPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPrefs(contextProvider.get());
  }

  public static DataStoreModule_ProvideSharedPrefsFactory create(
      Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideSharedPrefsFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPrefs(Context context) {
    // The module method decides which preferences are returned; this wrapper only forwards the
    // Context and throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideSharedPrefs(context));
  }
}
