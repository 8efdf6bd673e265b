/*
 * Provides a ToroxService without inputs: get calls ToroxModule.INSTANCE.provideService, and
 * create returns one shared factory.
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.ToroxService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToroxModule_ProvideServiceFactory implements Factory<ToroxService> {
  @Override
  public ToroxService get() {
    return provideService();
  }

  public static ToroxModule_ProvideServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToroxService provideService() {
    return Preconditions.checkNotNullFromProvides(ToroxModule.INSTANCE.provideService());
  }

  /**
   * INSTANCE is built on first use of this holder, and class initialization guarantees it is built
   * only once, even across threads.
   */
  private static final class InstanceHolder {
    static final ToroxModule_ProvideServiceFactory INSTANCE = new ToroxModule_ProvideServiceFactory();
  }
}
