/*
 * Builds ClanBlackListModel instances for Dagger by taking a Volley RequestQueue from a stored
 * provider and passing it to the model's constructor.
 */
package app.dordanix.models;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClanBlackListModel_Factory implements Factory<ClanBlackListModel> {
  private final Provider<RequestQueue> requesterProvider;

  private ClanBlackListModel_Factory(Provider<RequestQueue> requesterProvider) {
    this.requesterProvider = requesterProvider;
  }

  @Override
  public ClanBlackListModel get() {
    // The provider is asked again on every call, so each get returns a new model.
    return newInstance(requesterProvider.get());
  }

  public static ClanBlackListModel_Factory create(Provider<RequestQueue> requesterProvider) {
    return new ClanBlackListModel_Factory(requesterProvider);
  }

  public static ClanBlackListModel newInstance(RequestQueue requester) {
    return new ClanBlackListModel(requester);
  }
}
