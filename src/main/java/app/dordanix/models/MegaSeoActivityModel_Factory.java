/*
 * Builds MegaSeoActivityModel instances for Dagger from a RequestQueue provider and a
 * SharedPreferences provider. get asks both providers again on each call and hands their results
 * to newInstance, which calls the constructor. create only wraps the two providers, and the
 * factory caches no model between calls.
 */
package app.dordanix.models;

import android.content.SharedPreferences;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MegaSeoActivityModel_Factory implements Factory<MegaSeoActivityModel> {
  private final Provider<RequestQueue> requesterProvider;

  private final Provider<SharedPreferences> savedProvider;

  public MegaSeoActivityModel_Factory(Provider<RequestQueue> requesterProvider,
      Provider<SharedPreferences> savedProvider) {
    this.requesterProvider = requesterProvider;
    this.savedProvider = savedProvider;
  }

  @Override
  public MegaSeoActivityModel get() {
    return newInstance(requesterProvider.get(), savedProvider.get());
  }

  public static MegaSeoActivityModel_Factory create(Provider<RequestQueue> requesterProvider,
      Provider<SharedPreferences> savedProvider) {
    return new MegaSeoActivityModel_Factory(requesterProvider, savedProvider);
  }

  public static MegaSeoActivityModel newInstance(RequestQueue requester,
      SharedPreferences saved) {
    return new MegaSeoActivityModel(requester, saved);
  }
}
