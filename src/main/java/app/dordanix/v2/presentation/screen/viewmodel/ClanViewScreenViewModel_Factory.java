/*
 * Builds ClanViewScreenViewModel objects for dependency injection. The factory holds one Provider
 * for each constructor dependency: twelve use cases and a SavedStateHandle. Each get() asks every
 * provider for a value and hands the results to newInstance, which calls the view model's
 * constructor. Because the constructor is private, instances come only from create(). Callers that
 * already hold the dependencies can call newInstance directly and skip the providers.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import app.dordanix.v2.domain.use_case.BanMemberUseCase;
import app.dordanix.v2.domain.use_case.BuyClanPromotionUseCase;
import app.dordanix.v2.domain.use_case.ClanAutoClearUseCase;
import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.DemoteMemberUseCase;
import app.dordanix.v2.domain.use_case.GetClanUseCase;
import app.dordanix.v2.domain.use_case.JoinClanUseCase;
import app.dordanix.v2.domain.use_case.LeaveClanUseCase;
import app.dordanix.v2.domain.use_case.MakeClanMessageUseCase;
import app.dordanix.v2.domain.use_case.PromoteMemberUseCase;
import app.dordanix.v2.domain.use_case.PushMemberUseCase;
import app.dordanix.v2.domain.use_case.SoundUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory so a component can use it as the source of ClanViewScreenViewModel.
 * Its only state is the provider references, which are final and set once.
 */
public final class ClanViewScreenViewModel_Factory implements Factory<ClanViewScreenViewModel> {
  /**
   * Providers are stored rather than their values, so each get() resolves the dependencies again.
   * Whether that yields new or shared objects is up to each provider.
   */
  private final Provider<GetClanUseCase> getClanUseCaseProvider;

  private final Provider<PromoteMemberUseCase> promoteMemberUseCaseProvider;

  private final Provider<DemoteMemberUseCase> demoteMemberUseCaseProvider;

  private final Provider<BanMemberUseCase> banMemberUseCaseProvider;

  private final Provider<PushMemberUseCase> pushMemberUseCaseProvider;

  private final Provider<JoinClanUseCase> joinClanUseCaseProvider;

  private final Provider<LeaveClanUseCase> leaveClanUseCaseProvider;

  private final Provider<MakeClanMessageUseCase> makeClanMessageUseCaseProvider;

  private final Provider<BuyClanPromotionUseCase> buyClanPromotionUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<ClanAutoClearUseCase> clanAutoClearUseCaseProvider;

  private final Provider<SoundUseCase> soundUseCaseProvider;

  /**
   * Resolved last in get() and passed as the constructor's final argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the references without null checks. A null provider surfaces only later, as a
   * NullPointerException when get() calls it.
   */
  private ClanViewScreenViewModel_Factory(
      Provider<GetClanUseCase> getClanUseCaseProvider,
      Provider<PromoteMemberUseCase> promoteMemberUseCaseProvider,
      Provider<DemoteMemberUseCase> demoteMemberUseCaseProvider,
      Provider<BanMemberUseCase> banMemberUseCaseProvider,
      Provider<PushMemberUseCase> pushMemberUseCaseProvider,
      Provider<JoinClanUseCase> joinClanUseCaseProvider,
      Provider<LeaveClanUseCase> leaveClanUseCaseProvider,
      Provider<MakeClanMessageUseCase> makeClanMessageUseCaseProvider,
      Provider<BuyClanPromotionUseCase> buyClanPromotionUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<ClanAutoClearUseCase> clanAutoClearUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getClanUseCaseProvider = getClanUseCaseProvider;
    this.promoteMemberUseCaseProvider = promoteMemberUseCaseProvider;
    this.demoteMemberUseCaseProvider = demoteMemberUseCaseProvider;
    this.banMemberUseCaseProvider = banMemberUseCaseProvider;
    this.pushMemberUseCaseProvider = pushMemberUseCaseProvider;
    this.joinClanUseCaseProvider = joinClanUseCaseProvider;
    this.leaveClanUseCaseProvider = leaveClanUseCaseProvider;
    this.makeClanMessageUseCaseProvider = makeClanMessageUseCaseProvider;
    this.buyClanPromotionUseCaseProvider = buyClanPromotionUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.clanAutoClearUseCaseProvider = clanAutoClearUseCaseProvider;
    this.soundUseCaseProvider = soundUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ClanViewScreenViewModel get() {
    // Java evaluates arguments left to right, so providers are queried in field order, from
    // getClanUseCaseProvider to savedStateHandleProvider. If one throws, the later providers are
    // not called and no view model is built. A successful call always constructs a new view model.
    return newInstance(getClanUseCaseProvider.get(), promoteMemberUseCaseProvider.get(), demoteMemberUseCaseProvider.get(), banMemberUseCaseProvider.get(), pushMemberUseCaseProvider.get(), joinClanUseCaseProvider.get(), leaveClanUseCaseProvider.get(), makeClanMessageUseCaseProvider.get(), buyClanPromotionUseCaseProvider.get(), dataStoreUseCaseProvider.get(), clanAutoClearUseCaseProvider.get(), soundUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Does no caching: every call returns a separate factory over the given providers. The provider
   * types all differ, so passing them in the wrong order fails to compile.
   */
  public static ClanViewScreenViewModel_Factory create(
      Provider<GetClanUseCase> getClanUseCaseProvider,
      Provider<PromoteMemberUseCase> promoteMemberUseCaseProvider,
      Provider<DemoteMemberUseCase> demoteMemberUseCaseProvider,
      Provider<BanMemberUseCase> banMemberUseCaseProvider,
      Provider<PushMemberUseCase> pushMemberUseCaseProvider,
      Provider<JoinClanUseCase> joinClanUseCaseProvider,
      Provider<LeaveClanUseCase> leaveClanUseCaseProvider,
      Provider<MakeClanMessageUseCase> makeClanMessageUseCaseProvider,
      Provider<BuyClanPromotionUseCase> buyClanPromotionUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<ClanAutoClearUseCase> clanAutoClearUseCaseProvider,
      Provider<SoundUseCase> soundUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ClanViewScreenViewModel_Factory(getClanUseCaseProvider, promoteMemberUseCaseProvider, demoteMemberUseCaseProvider, banMemberUseCaseProvider, pushMemberUseCaseProvider, joinClanUseCaseProvider, leaveClanUseCaseProvider, makeClanMessageUseCaseProvider, buyClanPromotionUseCaseProvider, dataStoreUseCaseProvider, clanAutoClearUseCaseProvider, soundUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Passes all thirteen arguments unchanged and in the same order to the constructor. Adding or
   * reordering a constructor parameter therefore means changing this signature, the call in get(),
   * the fields and create() together.
   */
  public static ClanViewScreenViewModel newInstance(GetClanUseCase gcuc,
      PromoteMemberUseCase pmuc, DemoteMemberUseCase dmuc, BanMemberUseCase bmuc,
      PushMemberUseCase pushMemberUseCase, JoinClanUseCase jcuc, LeaveClanUseCase lcuc,
      MakeClanMessageUseCase mcmuc, BuyClanPromotionUseCase bcpuc, DataStoreUseCase dsuc,
      ClanAutoClearUseCase cacuc, SoundUseCase suc, SavedStateHandle handle) {
    return new ClanViewScreenViewModel(gcuc, pmuc, dmuc, bmuc, pushMemberUseCase, jcuc, lcuc, mcmuc, bcpuc, dsuc, cacuc, suc, handle);
  }
}
