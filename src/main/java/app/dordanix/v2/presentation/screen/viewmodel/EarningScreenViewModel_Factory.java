/*
 * Builds EarningScreenViewModel instances for Dagger from seventeen use-case providers. create
 * wraps the providers in a new factory that only stores them. Each get call then asks every
 * provider for a value and passes the results to newInstance, which hands them to the view model
 * constructor by position. The providers are the only state the factory keeps, so every get call
 * builds a separate view model. The parameter order in the constructor, create, get and
 * newInstance must stay identical, because values are matched by position and not by name.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.ApplovinUseCase;
import app.dordanix.v2.domain.use_case.CalnovexUseCase;
import app.dordanix.v2.domain.use_case.CPXUseCase;
import app.dordanix.v2.domain.use_case.ChangeDailyTargetUseCase;
import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetMegaSeoTasksUseCase;
import app.dordanix.v2.domain.use_case.GetMegaSeoTokenUseCase;
import app.dordanix.v2.domain.use_case.GetNewsUseCase;
import app.dordanix.v2.domain.use_case.GetPartnersUseCase;
import app.dordanix.v2.domain.use_case.GoogleSignInUseCase;
import app.dordanix.v2.domain.use_case.TorsalioUseCase;
import app.dordanix.v2.domain.use_case.IdentifierUseCase;
import app.dordanix.v2.domain.use_case.PackageUseCase;
import app.dordanix.v2.domain.use_case.PubscaleUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;
import app.dordanix.v2.domain.use_case.ToroxUseCase;
import app.dordanix.v2.domain.use_case.UpdateDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EarningScreenViewModel_Factory implements Factory<EarningScreenViewModel> {
  /**
   * Each field holds a Provider rather than a use case, so building the factory resolves nothing.
   * Use cases are requested only when get runs, and are requested again on every later call.
   */
  private final Provider<GetNewsUseCase> getNewsUseCaseProvider;

  private final Provider<GetPartnersUseCase> getPartnersUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<IdentifierUseCase> identifierUseCaseProvider;

  private final Provider<UpdateDataUseCase> updateDataUseCaseProvider;

  private final Provider<GoogleSignInUseCase> googleSignInUseCaseProvider;

  private final Provider<ApplovinUseCase> applovinUseCaseProvider;

  private final Provider<CPXUseCase> cpxUseCaseProvider;

  private final Provider<PubscaleUseCase> pubscaleUseCaseProvider;

  /**
   * Calnovex is the tenth constructor argument and reaches newInstance as the parameter buc. Keep
   * that position if the list is edited.
   */
  private final Provider<CalnovexUseCase> calnovexUseCaseProvider;

  private final Provider<SoundUseCase> soundUseCaseProvider;

  private final Provider<ChangeDailyTargetUseCase> changeDailyTargetUseCaseProvider;

  /**
   * Two MegaSeo providers exist: this one supplies GetMegaSeoTokenUseCase, and
   * getMegaSeoTasksUseCaseProvider supplies GetMegaSeoTasksUseCase. They are separate types, so
   * one cannot be passed where the other is expected.
   */
  private final Provider<GetMegaSeoTokenUseCase> getMegaSeoTokenUserCaseProvider;

  private final Provider<ToroxUseCase> toroxUseCaseProvider;

  private final Provider<TorsalioUseCase> torsalioUseCaseProvider;

  private final Provider<GetMegaSeoTasksUseCase> getMegaSeoTasksUseCaseProvider;

  private final Provider<PackageUseCase> packageUseCaseProvider;

  /**
   * Private, so the only way in is create. It only copies references and calls no provider, so a
   * null provider is stored as is and fails only when get dereferences it.
   */
  private EarningScreenViewModel_Factory(Provider<GetNewsUseCase> getNewsUseCaseProvider,
      Provider<GetPartnersUseCase> getPartnersUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<IdentifierUseCase> identifierUseCaseProvider,
      Provider<UpdateDataUseCase> updateDataUseCaseProvider,
      Provider<GoogleSignInUseCase> googleSignInUseCaseProvider,
      Provider<ApplovinUseCase> applovinUseCaseProvider, Provider<CPXUseCase> cpxUseCaseProvider,
      Provider<PubscaleUseCase> pubscaleUseCaseProvider,
      Provider<CalnovexUseCase> calnovexUseCaseProvider, Provider<SoundUseCase> soundUseCaseProvider,
      Provider<ChangeDailyTargetUseCase> changeDailyTargetUseCaseProvider,
      Provider<GetMegaSeoTokenUseCase> getMegaSeoTokenUserCaseProvider,
      Provider<ToroxUseCase> toroxUseCaseProvider, Provider<TorsalioUseCase> torsalioUseCaseProvider,
      Provider<GetMegaSeoTasksUseCase> getMegaSeoTasksUseCaseProvider,
      Provider<PackageUseCase> packageUseCaseProvider) {
    this.getNewsUseCaseProvider = getNewsUseCaseProvider;
    this.getPartnersUseCaseProvider = getPartnersUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.identifierUseCaseProvider = identifierUseCaseProvider;
    this.updateDataUseCaseProvider = updateDataUseCaseProvider;
    this.googleSignInUseCaseProvider = googleSignInUseCaseProvider;
    this.applovinUseCaseProvider = applovinUseCaseProvider;
    this.cpxUseCaseProvider = cpxUseCaseProvider;
    this.pubscaleUseCaseProvider = pubscaleUseCaseProvider;
    this.calnovexUseCaseProvider = calnovexUseCaseProvider;
    this.soundUseCaseProvider = soundUseCaseProvider;
    this.changeDailyTargetUseCaseProvider = changeDailyTargetUseCaseProvider;
    this.getMegaSeoTokenUserCaseProvider = getMegaSeoTokenUserCaseProvider;
    this.toroxUseCaseProvider = toroxUseCaseProvider;
    this.torsalioUseCaseProvider = torsalioUseCaseProvider;
    this.getMegaSeoTasksUseCaseProvider = getMegaSeoTasksUseCaseProvider;
    this.packageUseCaseProvider = packageUseCaseProvider;
  }

  /**
   * Calls each of the seventeen providers exactly once per invocation. Java evaluates arguments
   * left to right, so the use cases are obtained in field order, from news first to package last.
   * Whether a provider returns a shared or a fresh use case is decided by that provider, but the
   * view model built here is always a new object.
   */
  @Override
  public EarningScreenViewModel get() {
    return newInstance(getNewsUseCaseProvider.get(), getPartnersUseCaseProvider.get(), dataStoreUseCaseProvider.get(), identifierUseCaseProvider.get(), updateDataUseCaseProvider.get(), googleSignInUseCaseProvider.get(), applovinUseCaseProvider.get(), cpxUseCaseProvider.get(), pubscaleUseCaseProvider.get(), calnovexUseCaseProvider.get(), soundUseCaseProvider.get(), changeDailyTargetUseCaseProvider.get(), getMegaSeoTokenUserCaseProvider.get(), toroxUseCaseProvider.get(), torsalioUseCaseProvider.get(), getMegaSeoTasksUseCaseProvider.get(), packageUseCaseProvider.get());
  }

  /**
   * Static entry point that takes the place of the private constructor. It forwards the seventeen
   * providers unchanged and in the same order, so a call site written against create lines up with
   * the field list.
   */
  public static EarningScreenViewModel_Factory create(
      Provider<GetNewsUseCase> getNewsUseCaseProvider,
      Provider<GetPartnersUseCase> getPartnersUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<IdentifierUseCase> identifierUseCaseProvider,
      Provider<UpdateDataUseCase> updateDataUseCaseProvider,
      Provider<GoogleSignInUseCase> googleSignInUseCaseProvider,
      Provider<ApplovinUseCase> applovinUseCaseProvider, Provider<CPXUseCase> cpxUseCaseProvider,
      Provider<PubscaleUseCase> pubscaleUseCaseProvider,
      Provider<CalnovexUseCase> calnovexUseCaseProvider, Provider<SoundUseCase> soundUseCaseProvider,
      Provider<ChangeDailyTargetUseCase> changeDailyTargetUseCaseProvider,
      Provider<GetMegaSeoTokenUseCase> getMegaSeoTokenUserCaseProvider,
      Provider<ToroxUseCase> toroxUseCaseProvider, Provider<TorsalioUseCase> torsalioUseCaseProvider,
      Provider<GetMegaSeoTasksUseCase> getMegaSeoTasksUseCaseProvider,
      Provider<PackageUseCase> packageUseCaseProvider) {
    return new EarningScreenViewModel_Factory(getNewsUseCaseProvider, getPartnersUseCaseProvider, dataStoreUseCaseProvider, identifierUseCaseProvider, updateDataUseCaseProvider, googleSignInUseCaseProvider, applovinUseCaseProvider, cpxUseCaseProvider, pubscaleUseCaseProvider, calnovexUseCaseProvider, soundUseCaseProvider, changeDailyTargetUseCaseProvider, getMegaSeoTokenUserCaseProvider, toroxUseCaseProvider, torsalioUseCaseProvider, getMegaSeoTasksUseCaseProvider, packageUseCaseProvider);
  }

  /**
   * Takes use cases that are already resolved, so code holding instances rather than providers can
   * build the view model without a factory. get routes through here, which keeps the constructor
   * call in this one place.
   */
  public static EarningScreenViewModel newInstance(GetNewsUseCase gnuc,
      GetPartnersUseCase gpuc, DataStoreUseCase dsuc, IdentifierUseCase iuc, UpdateDataUseCase uduc,
      GoogleSignInUseCase gsiuc, ApplovinUseCase auc, CPXUseCase cpxuc, PubscaleUseCase puc,
      CalnovexUseCase buc, SoundUseCase suc, ChangeDailyTargetUseCase cdtuc,
      GetMegaSeoTokenUseCase gmstuc, ToroxUseCase tuc, TorsalioUseCase guc,
      GetMegaSeoTasksUseCase gmstucTasks, PackageUseCase pucPackage) {
    // All seventeen parameter types differ from one another. A reordering here that does not match
    // the constructor therefore fails to compile instead of silently wiring the wrong use case.
    return new EarningScreenViewModel(gnuc, gpuc, dsuc, iuc, uduc, gsiuc, auc, cpxuc, puc, buc, suc, cdtuc, gmstuc, tuc, guc, gmstucTasks, pucPackage);
  }
}
