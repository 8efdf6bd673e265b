/*
 * Supplies GoogleSignInService objects that need no inputs; create() returns one shared factory,
 * while get() makes a new service on every call.
 */
package app.dordanix.v2.data.service;

import dagger.internal.Factory;

public final class GoogleSignInService_Factory implements Factory<GoogleSignInService> {
  @Override
  public GoogleSignInService get() {
    return newInstance();
  }

  public static GoogleSignInService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GoogleSignInService newInstance() {
    return new GoogleSignInService();
  }

  /**
   * The JVM initializes this lazily, once, on first access.
   */
  private static final class InstanceHolder {
    static final GoogleSignInService_Factory INSTANCE = new GoogleSignInService_Factory();
  }
}
