/*
 * Builds GlobalChatScreenViewModel for Dagger from ten use-case providers covering paging, rules,
 * sending, moderation and reporting. create stores the providers in a new factory. Every get call
 * then asks each provider once and passes the results to newInstance, which calls the view model
 * constructor by position. The stored providers are the only state, so each get yields a distinct
 * view model. All ten parameter types differ, so a reordering that breaks the match between these
 * lists is caught at compile time.
 */
package app.dordanix.v2.presentation.screen.viewmodel;

import app.dordanix.v2.domain.use_case.BanGlobalChatUserUseCase;
import app.dordanix.v2.domain.use_case.DataStoreUseCase;
import app.dordanix.v2.domain.use_case.DeleteGlobalChatMessageUseCase;
import app.dordanix.v2.domain.use_case.GetGlobalChatRulesUseCase;
import app.dordanix.v2.domain.use_case.GetPagingGlobalChatMessagesUseCase;
import app.dordanix.v2.domain.use_case.ReportGlobalChatMessageUseCase;
import app.dordanix.v2.domain.use_case.SendPicInGlobalChatUseCase;
import app.dordanix.v2.domain.use_case.SendTextInGlobalChatUseCase;
import app.dordanix.v2.domain.use_case.UnReportGlobalChatMessageUseCase;
import app.dordanix.v2.domain.use_case.WarnGlobalChatUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GlobalChatScreenViewModel_Factory implements Factory<GlobalChatScreenViewModel> {
  /**
   * Field names are shorter than their types. For example, getRulesUseCaseProvider supplies
   * GetGlobalChatRulesUseCase and banUserUseCaseProvider supplies BanGlobalChatUserUseCase.
   */
  private final Provider<GetPagingGlobalChatMessagesUseCase> getPagingGlobalChatMessagesUseCaseProvider;

  private final Provider<DataStoreUseCase> dataStoreUseCaseProvider;

  private final Provider<GetGlobalChatRulesUseCase> getRulesUseCaseProvider;

  private final Provider<SendTextInGlobalChatUseCase> sendTextUseCaseProvider;

  private final Provider<DeleteGlobalChatMessageUseCase> deleteMessageUseCaseProvider;

  private final Provider<ReportGlobalChatMessageUseCase> reportMessageUseCaseProvider;

  private final Provider<WarnGlobalChatUserUseCase> warnUserUseCaseProvider;

  private final Provider<BanGlobalChatUserUseCase> banUserUseCaseProvider;

  private final Provider<SendPicInGlobalChatUseCase> sendPicUseCaseProvider;

  private final Provider<UnReportGlobalChatMessageUseCase> unReportMessageUseCaseProvider;

  /**
   * Private, so instances come only through create. It stores references without calling any
   * provider, so a null provider goes unnoticed until get dereferences it.
   */
  private GlobalChatScreenViewModel_Factory(
      Provider<GetPagingGlobalChatMessagesUseCase> getPagingGlobalChatMessagesUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetGlobalChatRulesUseCase> getRulesUseCaseProvider,
      Provider<SendTextInGlobalChatUseCase> sendTextUseCaseProvider,
      Provider<DeleteGlobalChatMessageUseCase> deleteMessageUseCaseProvider,
      Provider<ReportGlobalChatMessageUseCase> reportMessageUseCaseProvider,
      Provider<WarnGlobalChatUserUseCase> warnUserUseCaseProvider,
      Provider<BanGlobalChatUserUseCase> banUserUseCaseProvider,
      Provider<SendPicInGlobalChatUseCase> sendPicUseCaseProvider,
      Provider<UnReportGlobalChatMessageUseCase> unReportMessageUseCaseProvider) {
    this.getPagingGlobalChatMessagesUseCaseProvider = getPagingGlobalChatMessagesUseCaseProvider;
    this.dataStoreUseCaseProvider = dataStoreUseCaseProvider;
    this.getRulesUseCaseProvider = getRulesUseCaseProvider;
    this.sendTextUseCaseProvider = sendTextUseCaseProvider;
    this.deleteMessageUseCaseProvider = deleteMessageUseCaseProvider;
    this.reportMessageUseCaseProvider = reportMessageUseCaseProvider;
    this.warnUserUseCaseProvider = warnUserUseCaseProvider;
    this.banUserUseCaseProvider = banUserUseCaseProvider;
    this.sendPicUseCaseProvider = sendPicUseCaseProvider;
    this.unReportMessageUseCaseProvider = unReportMessageUseCaseProvider;
  }

  @Override
  public GlobalChatScreenViewModel get() {
    // Arguments are evaluated left to right, so the paging use case is requested first and the
    // un-report use case last. This matches the constructor's parameter order.
    return newInstance(getPagingGlobalChatMessagesUseCaseProvider.get(), dataStoreUseCaseProvider.get(), getRulesUseCaseProvider.get(), sendTextUseCaseProvider.get(), deleteMessageUseCaseProvider.get(), reportMessageUseCaseProvider.get(), warnUserUseCaseProvider.get(), banUserUseCaseProvider.get(), sendPicUseCaseProvider.get(), unReportMessageUseCaseProvider.get());
  }

  /**
   * Static entry point used in place of the private constructor. It forwards the ten providers
   * unchanged and in declaration order.
   */
  public static GlobalChatScreenViewModel_Factory create(
      Provider<GetPagingGlobalChatMessagesUseCase> getPagingGlobalChatMessagesUseCaseProvider,
      Provider<DataStoreUseCase> dataStoreUseCaseProvider,
      Provider<GetGlobalChatRulesUseCase> getRulesUseCaseProvider,
      Provider<SendTextInGlobalChatUseCase> sendTextUseCaseProvider,
      Provider<DeleteGlobalChatMessageUseCase> deleteMessageUseCaseProvider,
      Provider<ReportGlobalChatMessageUseCase> reportMessageUseCaseProvider,
      Provider<WarnGlobalChatUserUseCase> warnUserUseCaseProvider,
      Provider<BanGlobalChatUserUseCase> banUserUseCaseProvider,
      Provider<SendPicInGlobalChatUseCase> sendPicUseCaseProvider,
      Provider<UnReportGlobalChatMessageUseCase> unReportMessageUseCaseProvider) {
    return new GlobalChatScreenViewModel_Factory(getPagingGlobalChatMessagesUseCaseProvider, dataStoreUseCaseProvider, getRulesUseCaseProvider, sendTextUseCaseProvider, deleteMessageUseCaseProvider, reportMessageUseCaseProvider, warnUserUseCaseProvider, banUserUseCaseProvider, sendPicUseCaseProvider, unReportMessageUseCaseProvider);
  }

  /**
   * Accepts already-resolved use cases, so the view model can be built without providers. get
   * funnels through here, so the constructor call lives in one place.
   */
  public static GlobalChatScreenViewModel newInstance(
      GetPagingGlobalChatMessagesUseCase gpgcmuc, DataStoreUseCase dsuc,
      GetGlobalChatRulesUseCase ggcruc, SendTextInGlobalChatUseCase stigcuc,
      DeleteGlobalChatMessageUseCase dgcmuc, ReportGlobalChatMessageUseCase rgcmuc,
      WarnGlobalChatUserUseCase wgcuuc, BanGlobalChatUserUseCase bgcuuc,
      SendPicInGlobalChatUseCase spigcuc, UnReportGlobalChatMessageUseCase urgcmuc) {
    return new GlobalChatScreenViewModel(gpgcmuc, dsuc, ggcruc, stigcuc, dgcmuc, rgcmuc, wgcuuc, bgcuuc, spigcuc, urgcmuc);
  }
}
