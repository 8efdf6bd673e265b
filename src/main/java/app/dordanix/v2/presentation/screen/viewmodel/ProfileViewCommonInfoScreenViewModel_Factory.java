/*
 * Builds ProfileViewCommonInfoScreenViewModel instances from twelve dependencies: eleven use cases
 * and a SavedStateHandle. The static create method stores one Provider per dependency. get then
 * pulls a value from each provider in a fixed order and hands them to newInstance, which passes
 * them by position to the view model constructor. Callers that already hold resolved values can
 * call newInstance directly and skip the providers. The provider fields are final, so a factory
 * keeps the same sources for its whole lifetime.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.GetGiftsUseCase;
import app.dordanix.v2.domain.use_case.GetProfileUseCase;
import app.dordanix.v2.domain.use_case.SendClanInviteUseCase;
import app.dordanix.v2.domain.use_case.SendGiftUseCase;
import app.dordanix.v2.domain.use_case.SendLikeUseCase;
import app.dordanix.v2.domain.use_case.SendPremiumPassUseCase;
import app.dordanix.v2.domain.use_case.SendReportUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;
import app.dordanix.v2.domain.use_case.SubscribeToProfileUseCase;
import app.dordanix.v2.domain.use_case.TransferUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory, so the injector can ask it for a view model through get without
 * knowing the constructor's argument list.
 */
public final class ProfileViewCommonInfoScreenViewModel_Factory implements Factory<ProfileViewCommonInfoScreenViewModel> {
  /**
   * One Provider per view model constructor argument. get asks each provider once per created view
   * model, so whether a use case is shared between view models depends on how that provider is
   * bound, not on this class.
   */
  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<SubscribeToProfileUseCase> subscribeToProfileUseCaseProvider;

  private final Provider<GetGiftsUseCase> getGiftsUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<SendGiftUseCase> sendGiftUseCaseProvider;

  private final Provider<SoundUseCase> soundUseCaseProvider;

  private final Provider<SendLikeUseCase> sendLikeUseCaseProvider;

  private final Provider<SendPremiumPassUseCase> sendPremiumPassUseCaseProvider;

  private final Provider<SendReportUseCase> sendReportUseCaseProvider;

  private final Provider<TransferUseCase> transferUseCaseProvider;

  private final Provider<SendClanInviteUseCase> sendClanInviteUseCaseProvider;

  /**
   * Supplies the handle that is passed as the last constructor argument of the view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances are made only through create.
   */
  private ProfileViewCommonInfoScreenViewModel_Factory(
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<SubscribeToProfileUseCase> subscribeToProfileUseCaseProvider,
      Provider<GetGiftsUseCase> getGiftsUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<SendGiftUseCase> sendGiftUseCaseProvider, Provider<SoundUseCase> soundUseCaseProvider,
      Provider<SendLikeUseCase> sendLikeUseCaseProvider,
      Provider<SendPremiumPassUseCase> sendPremiumPassUseCaseProvider,
      Provider<SendReportUseCase> sendReportUseCaseProvider,
      Provider<TransferUseCase> transferUseCaseProvider,
      Provider<SendClanInviteUseCase> sendClanInviteUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Every field has a distinct Provider type, so assigning a parameter to the wrong field would
    // fail to compile rather than silently mix up dependencies.
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.subscribeToProfileUseCaseProvider = subscribeToProfileUseCaseProvider;
    this.getGiftsUseCaseProvider = getGiftsUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.sendGiftUseCaseProvider = sendGiftUseCaseProvider;
    this.soundUseCaseProvider = soundUseCaseProvider;
    this.sendLikeUseCaseProvider = sendLikeUseCaseProvider;
    this.sendPremiumPassUseCaseProvider = sendPremiumPassUseCaseProvider;
    this.sendReportUseCaseProvider = sendReportUseCaseProvider;
    this.transferUseCaseProvider = transferUseCaseProvider;
    this.sendClanInviteUseCaseProvider = sendClanInviteUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each call resolves all twelve providers and builds a new view model; nothing is cached here.
   * If any provider throws, the exception propagates and no view model is built.
   */
  @Override
  public ProfileViewCommonInfoScreenViewModel get() {
    // Providers are read in the same order as the newInstance parameters, which is also the
    // constructor's parameter order.
    return newInstance(getProfileUseCaseProvider.get(), subscribeToProfileUseCaseProvider.get(), getGiftsUseCaseProvider.get(), dataStoreUseCaseProvider.get(), sendGiftUseCaseProvider.get(), soundUseCaseProvider.get(), sendLikeUseCaseProvider.get(), sendPremiumPassUseCaseProvider.get(), sendReportUseCaseProvider.get(), transferUseCaseProvider.get(), sendClanInviteUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only wraps the providers and calls none of them, so no use case is resolved until get runs.
   */
  public static ProfileViewCommonInfoScreenViewModel_Factory create(
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<SubscribeToProfileUseCase> subscribeToProfileUseCaseProvider,
      Provider<GetGiftsUseCase> getGiftsUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<SendGiftUseCase> sendGiftUseCaseProvider, Provider<SoundUseCase> soundUseCaseProvider,
      Provider<SendLikeUseCase> sendLikeUseCaseProvider,
      Provider<SendPremiumPassUseCase> sendPremiumPassUseCaseProvider,
      Provider<SendReportUseCase> sendReportUseCaseProvider,
      Provider<TransferUseCase> transferUseCaseProvider,
      Provider<SendClanInviteUseCase> sendClanInviteUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProfileViewCommonInfoScreenViewModel_Factory(getProfileUseCaseProvider, subscribeToProfileUseCaseProvider, getGiftsUseCaseProvider, dataStoreUseCaseProvider, sendGiftUseCaseProvider, soundUseCaseProvider, sendLikeUseCaseProvider, sendPremiumPassUseCaseProvider, sendReportUseCaseProvider, transferUseCaseProvider, sendClanInviteUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * The argument order must match the ProfileViewCommonInfoScreenViewModel constructor exactly,
   * because the values are forwarded by position.
   */
  public static ProfileViewCommonInfoScreenViewModel newInstance(GetProfileUseCase getProfileUseCase,
      SubscribeToProfileUseCase subscribeToProfileUseCase, GetGiftsUseCase getGiftsUseCase,
      DataStoreUseCase dataStoreUseCase, SendGiftUseCase sendGiftUseCase,
      SoundUseCase soundUseCase, SendLikeUseCase sendLikeUseCase,
      SendPremiumPassUseCase sendPremiumPassUseCase, SendReportUseCase sendReportUseCase,
      TransferUseCase transferUseCase, SendClanInviteUseCase sendClanInviteUseCase,
      SavedStateHandle savedStateHandle) {
    return new ProfileViewCommonInfoScreenViewModel(getProfileUseCase, subscribeToProfileUseCase, getGiftsUseCase, dataStoreUseCase, sendGiftUseCase, soundUseCase, sendLikeUseCase, sendPremiumPassUseCase, sendReportUseCase, transferUseCase, sendClanInviteUseCase, savedStateHandle);
  }
}
