/*
 * Builds MiniGamesActivityModel instances for Dagger from a SharedPreferences provider and a
 * RequestQueue provider. get asks both providers again on each call and hands their results to
 * newInstance, which calls the constructor. create only wraps the providers, and the factory
 * caches no model between calls.
 */
package app.dordanix.models;

import android.content.SharedPreferences;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MiniGamesActivityModel_Factory implements Factory<MiniGamesActivityModel> {
  private final Provider<SharedPreferences> savedProvider;

  private final Provider<RequestQueue> requesterProvider;

  public MiniGamesActivityModel_Factory(Provider<SharedPreferences> savedProvider,
      Provider<RequestQueue> requesterProvider) {
    this.savedProvider = savedProvider;
    this.requesterProvider = requesterProvider;
  }

  @Override
  public MiniGamesActivityModel get() {
    // The argument order, SharedPreferences then RequestQueue, has to match the parameter order of
    // newInstance and of the constructor.
    return newInstance(savedProvider.get(), requesterProvider.get());
  }

  public static MiniGamesActivityModel_Factory create(
      Provider<SharedPreferences> savedProvider, Provider<RequestQueue> requesterProvider) {
    return new MiniGamesActivityModel_Factory(savedProvider, requesterProvider);
  }

  public static MiniGamesActivityModel newInstance(SharedPreferences saved,
      RequestQueue requester) {
    return new MiniGamesActivityModel(saved, requester);
  }
}
