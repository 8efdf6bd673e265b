/*
 * Builds MonetizationActivityModel instances for Dagger from a single RequestQueue provider. get
 * asks the provider again on each call and passes the queue to newInstance, which calls the
 * constructor. create only wraps the provider, and no model is cached between calls.
 */
package app.dordanix.models;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MonetizationActivityModel_Factory implements Factory<MonetizationActivityModel> {
  private final Provider<RequestQueue> requesterProvider;

  public MonetizationActivityModel_Factory(Provider<RequestQueue> requesterProvider) {
    this.requesterProvider = requesterProvider;
  }

  @Override
  public MonetizationActivityModel get() {
    return newInstance(requesterProvider.get());
  }

  public static MonetizationActivityModel_Factory create(Provider<RequestQueue> requesterProvider) {
    return new MonetizationActivityModel_Factory(requesterProvider);
  }

  public static MonetizationActivityModel newInstance(RequestQueue requester) {
    return new MonetizationActivityModel(requester);
  }
}
