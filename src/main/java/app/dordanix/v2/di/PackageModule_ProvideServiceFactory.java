/*
 * Creates a PackageService for Dagger from a Context. Each get call passes whatever the Context
 * provider returns at that moment to PackageModule.INSTANCE.provideService.
 */
package app.dordanix.v2.di;

import android.content.Context;

import app.dordanix.v2.data.service.PackageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PackageModule_ProvideServiceFactory implements Factory<PackageService> {
  private final Provider<Context> contextProvider;

  private PackageModule_ProvideServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageService get() {
    return provideService(contextProvider.get());
  }

  public static PackageModule_ProvideServiceFactory create(Provider<Context> contextProvider) {
    return new PackageModule_ProvideServiceFactory(contextProvider);
  }

  public static PackageService provideService(Context context) {
    // Because of the null check, a module that returns null fails at injection time rather than
    // later, where the service is used.
    return Preconditions.checkNotNullFromProvides(PackageModule.INSTANCE.provideService(context));
  }
}
