/*
 * Builds CreateOwnClanActivityModel instances for Dagger by taking a Volley RequestQueue from a
 * stored provider and passing it to the model's constructor through newInstance.
 */
package app.dordanix.models;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateOwnClanActivityModel_Factory implements Factory<CreateOwnClanActivityModel> {
  private final Provider<RequestQueue> requesterProvider;

  private CreateOwnClanActivityModel_Factory(Provider<RequestQueue> requesterProvider) {
    this.requesterProvider = requesterProvider;
  }

  @Override
  public CreateOwnClanActivityModel get() {
    // The provider is asked again on every call, so each get returns a new model, even when the
    // queue is a shared instance.
    return newInstance(requesterProvider.get());
  }

  public static CreateOwnClanActivityModel_Factory create(Provider<RequestQueue> requesterProvider) {
    return new CreateOwnClanActivityModel_Factory(requesterProvider);
  }

  public static CreateOwnClanActivityModel newInstance(RequestQueue requester) {
    return new CreateOwnClanActivityModel(requester);
  }
}
