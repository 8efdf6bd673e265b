/*
 * Builds AlertHistoryModel instances for Dagger by taking a Volley RequestQueue from a stored
 * provider and passing it to the model's constructor.
 */
package app.dordanix.models;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AlertHistoryModel_Factory implements Factory<AlertHistoryModel> {
  private final Provider<RequestQueue> requesterProvider;

  private AlertHistoryModel_Factory(Provider<RequestQueue> requesterProvider) {
    this.requesterProvider = requesterProvider;
  }

  @Override
  public AlertHistoryModel get() {
    // The provider is asked again on every call, so each get returns a new model.
    return newInstance(requesterProvider.get());
  }

  public static AlertHistoryModel_Factory create(Provider<RequestQueue> requesterProvider) {
    return new AlertHistoryModel_Factory(requesterProvider);
  }

  public static AlertHistoryModel newInstance(RequestQueue requester) {
    return new AlertHistoryModel(requester);
  }
}
