/*
 * Creates an ApplyAppSettingsUseCase for Dagger from an ApiRepository obtained through the
 * provider held since create.
 */
package app.dordanix.v2.domain.use_case;

import app.dordanix.v2.domain.repository.ApiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApplyAppSettingsUseCase_Factory implements Factory<ApplyAppSettingsUseCase> {
  private final Provider<ApiRepository> apiRepositoryProvider;

  private ApplyAppSettingsUseCase_Factory(Provider<ApiRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ApplyAppSettingsUseCase get() {
    // The provider is consulted on each call, so whether use cases share one repository depends on
    // how that provider is bound.
    return newInstance(apiRepositoryProvider.get());
  }

  public static ApplyAppSettingsUseCase_Factory create(
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ApplyAppSettingsUseCase_Factory(apiRepositoryProvider);
  }

  public static ApplyAppSettingsUseCase newInstance(ApiRepository apiRepository) {
    return new ApplyAppSettingsUseCase(apiRepository);
  }
}
