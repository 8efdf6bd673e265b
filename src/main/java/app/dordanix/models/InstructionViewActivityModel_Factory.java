/*
 * Dagger factory that builds InstructionViewActivityModel from a RequestQueue. create wraps the
 * injected provider; each get call asks that provider for a queue and passes it to newInstance,
 * which calls the model constructor directly.
 */
package app.dordanix.models;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
public final class InstructionViewActivityModel_Factory implements Factory<InstructionViewActivityModel> {
  private final Provider<RequestQueue> requesterProvider;

  private InstructionViewActivityModel_Factory(Provider<RequestQueue> requesterProvider) {
    this.requesterProvider = requesterProvider;
  }

  @Override
  public InstructionViewActivityModel get() {
    // Nothing is cached here, so each get constructs a new model.
    return newInstance(requesterProvider.get());
  }

  public static InstructionViewActivityModel_Factory create(
      Provider<RequestQueue> requesterProvider) {
    return new InstructionViewActivityModel_Factory(requesterProvider);
  }

  public static InstructionViewActivityModel newInstance(RequestQueue requester) {
    return new InstructionViewActivityModel(requester);
  }
}
