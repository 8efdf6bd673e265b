/*
 * Supplies CalnovexService objects, which take no inputs; each get() builds a new one.
 */
package app.dordanix.v2.data.service;

import dagger.internal.Factory;

public final class CalnovexService_Factory implements Factory<CalnovexService> {
  @Override
  public CalnovexService get() {
    return newInstance();
  }

  public static CalnovexService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalnovexService newInstance() {
    return new CalnovexService();
  }

  /**
   * The JVM builds INSTANCE once, on the first create() call, so all callers share one factory.
   */
  private static final class InstanceHolder {
    static final CalnovexService_Factory INSTANCE = new CalnovexService_Factory();
  }
}
