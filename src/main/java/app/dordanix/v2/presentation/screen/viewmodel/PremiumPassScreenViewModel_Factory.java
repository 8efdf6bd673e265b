/*
 * Builds PremiumPassScreenViewModel objects. create stores seven providers, and each get call asks
 * every provider for a value and passes the seven results to newInstance, which runs the
 * constructor. The argument order is the constructor's: data store, premium pass purchase, clan
 * premium days, clan premium purchase, sound, premium pass days and saved state handle. The
 * factory keeps no state besides the providers, so one factory can serve any number of get calls.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.dordanix.v2.domain.use_case.BuyClanPremiumUseCase;
import app.dordanix.v2.domain.use_case.BuyPremiumPassUseCase;
import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetClanPremiumDaysUseCase;
import app.dordanix.v2.domain.use_case.GetPremiumPassDaysUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PremiumPassScreenViewModel_Factory implements Factory<PremiumPassScreenViewModel> {
  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<BuyPremiumPassUseCase> buyPremiumPassUseCaseProvider;

  private final Provider<GetClanPremiumDaysUseCase> getClanPremiumDaysUseCaseProvider;

  private final Provider<BuyClanPremiumUseCase> buyClanPremiumUseCaseProvider;

  private final Provider<SoundUseCase> soundUseCaseProvider;

  private final Provider<GetPremiumPassDaysUseCase> getPremiumPassDaysUseCaseProvider;

  /**
   * The saved state handle provider comes last, matching the last constructor parameter.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only through create. Providers are stored as given with no null
   * check, so a null provider fails only once get is called.
   */
  private PremiumPassScreenViewModel_Factory(Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<BuyPremiumPassUseCase> buyPremiumPassUseCaseProvider,
      Provider<GetClanPremiumDaysUseCase> getClanPremiumDaysUseCaseProvider,
      Provider<BuyClanPremiumUseCase> buyClanPremiumUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider,
      Provider<GetPremiumPassDaysUseCase> getPremiumPassDaysUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.buyPremiumPassUseCaseProvider = buyPremiumPassUseCaseProvider;
    this.getClanPremiumDaysUseCaseProvider = getClanPremiumDaysUseCaseProvider;
    this.buyClanPremiumUseCaseProvider = buyClanPremiumUseCaseProvider;
    this.soundUseCaseProvider = soundUseCaseProvider;
    this.getPremiumPassDaysUseCaseProvider = getPremiumPassDaysUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PremiumPassScreenViewModel get() {
    // Providers are called left to right in parameter order, so any work one provider does runs
    // before the next one starts; the saved state handle is fetched last. Every call returns a new
    // view model.
    return newInstance(dataStoreUseCaseProvider.get(), buyPremiumPassUseCaseProvider.get(), getClanPremiumDaysUseCaseProvider.get(), buyClanPremiumUseCaseProvider.get(), soundUseCaseProvider.get(), getPremiumPassDaysUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static PremiumPassScreenViewModel_Factory create(
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<BuyPremiumPassUseCase> buyPremiumPassUseCaseProvider,
      Provider<GetClanPremiumDaysUseCase> getClanPremiumDaysUseCaseProvider,
      Provider<BuyClanPremiumUseCase> buyClanPremiumUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider,
      Provider<GetPremiumPassDaysUseCase> getPremiumPassDaysUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PremiumPassScreenViewModel_Factory(dataStoreUseCaseProvider, buyPremiumPassUseCaseProvider, getClanPremiumDaysUseCaseProvider, buyClanPremiumUseCaseProvider, soundUseCaseProvider, getPremiumPassDaysUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * This path skips the providers and passes the seven arguments to the constructor unchanged and
   * in the same order. Adding or reordering a dependency therefore means changing the fields, the
   * constructor, create, get and this method together.
   */
  public static PremiumPassScreenViewModel newInstance(DataStoreUseCase dsuc,
      BuyPremiumPassUseCase bppuc, GetClanPremiumDaysUseCase gcpduc, BuyClanPremiumUseCase bcpuc,
      SoundUseCase suc, GetPremiumPassDaysUseCase gppduc, SavedStateHandle handle) {
    return new PremiumPassScreenViewModel(dsuc, bppuc, gcpduc, bcpuc, suc, gppduc, handle);
  }
}
