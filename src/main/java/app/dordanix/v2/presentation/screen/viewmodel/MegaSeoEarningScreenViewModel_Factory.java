/*
 * Builds MegaSeoEarningScreenViewModel instances for Dagger from four providers. create stores
 * them in a new factory. Each get() draws one object from every provider and forwards them, in
 * constructor order, to newInstance, which returns a freshly constructed view model. newInstance
 * can be called on its own when the four use cases are already at hand.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetMegaSeoTasksUseCase;
import app.dordanix.v2.domain.use_case.PackageUseCase;
import app.dordanix.v2.domain.use_case.ReserveMegaSeoTaskUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MegaSeoEarningScreenViewModel_Factory implements Factory<MegaSeoEarningScreenViewModel> {
  // Providers rather than resolved values are kept, so each get() performs fresh lookups and the
  // factory itself creates nothing.
  private final Provider<GetMegaSeoTasksUseCase> getMegaSeoTasksUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<ReserveMegaSeoTaskUseCase> reserveMegaSeoTaskUseCaseProvider;

  private final Provider<PackageUseCase> packageUseCaseProvider;

  // Private, so instances come only through create. The four parameter types are distinct, so
  // assigning a provider to the wrong field is a compile error.
  private MegaSeoEarningScreenViewModel_Factory(
      Provider<GetMegaSeoTasksUseCase> getMegaSeoTasksUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<ReserveMegaSeoTaskUseCase> reserveMegaSeoTaskUseCaseProvider,
      Provider<PackageUseCase> packageUseCaseProvider) {
    this.getMegaSeoTasksUseCaseProvider = getMegaSeoTasksUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.reserveMegaSeoTaskUseCaseProvider = reserveMegaSeoTaskUseCaseProvider;
    this.packageUseCaseProvider = packageUseCaseProvider;
  }

  @Override
  public MegaSeoEarningScreenViewModel get() {
    // Left-to-right evaluation queries getMegaSeoTasksUseCaseProvider first and
    // packageUseCaseProvider last. If any provider throws, the remaining ones are skipped and no
    // view model results.
    return newInstance(getMegaSeoTasksUseCaseProvider.get(), dataStoreUseCaseProvider.get(), reserveMegaSeoTaskUseCaseProvider.get(), packageUseCaseProvider.get());
  }

  public static MegaSeoEarningScreenViewModel_Factory create(
      Provider<GetMegaSeoTasksUseCase> getMegaSeoTasksUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<ReserveMegaSeoTaskUseCase> reserveMegaSeoTaskUseCaseProvider,
      Provider<PackageUseCase> packageUseCaseProvider) {
    return new MegaSeoEarningScreenViewModel_Factory(getMegaSeoTasksUseCaseProvider, dataStoreUseCaseProvider, reserveMegaSeoTaskUseCaseProvider, packageUseCaseProvider);
  }

  // Argument order follows MegaSeoEarningScreenViewModel's constructor exactly. Because the four
  // types differ, a reordered call fails to compile.
  public static MegaSeoEarningScreenViewModel newInstance(
      GetMegaSeoTasksUseCase getMegaSeoTasksUseCase, DataStoreUseCase dataStoreUseCase,
      ReserveMegaSeoTaskUseCase reserveMegaSeoTaskUseCase, PackageUseCase packageUseCase) {
    return new MegaSeoEarningScreenViewModel(getMegaSeoTasksUseCase, dataStoreUseCase, reserveMegaSeoTaskUseCase, packageUseCase);
  }
}
