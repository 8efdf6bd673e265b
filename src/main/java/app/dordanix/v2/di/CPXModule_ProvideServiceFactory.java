/*
 * Supplies CPXService from CPXModule.INSTANCE.provideService, which takes no inputs; the factory
 * is one shared instance reached through create().
 */
package app.dordanix.v2.di;

import app.dordanix.v2.data.service.CPXService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CPXModule_ProvideServiceFactory implements Factory<CPXService> {
  @Override
  public CPXService get() {
    return provideService();
  }

  public static CPXModule_ProvideServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CPXService provideService() {
    return Preconditions.checkNotNullFromProvides(CPXModule.INSTANCE.provideService());
  }

  /**
   * The JVM builds this once, on the first use of create().
   */
  private static final class InstanceHolder {
    static final CPXModule_ProvideServiceFactory INSTANCE = new CPXModule_ProvideServiceFactory();
  }
}
