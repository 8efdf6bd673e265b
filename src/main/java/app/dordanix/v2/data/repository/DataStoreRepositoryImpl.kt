package app.dordanix.v2.data.repository

import app.dordanix.v2.data.service.DataStoreService
import app.dordanix.v2.domain.repository.DataStoreRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Thin pass-through to DataStoreService: every flow and save call is forwarded unchanged, so
 * defaults, keys and persistence rules all live in the service.
 */
class DataStoreRepositoryImpl @Inject constructor(
    private val dataStoreService: DataStoreService
) : DataStoreRepository {

    /**
     * Assigned once at construction, so each property always returns the flow instance the service
     * exposed at that time.
     */
    override val token: Flow<String> = dataStoreService.token
    override val isHintsEnabled: Flow<Boolean> = dataStoreService.isHintsEnabled
    override val isBonusesEnabled: Flow<Boolean> = dataStoreService.isBonusesEnabled
    override val currencyCode: Flow<String> = dataStoreService.currencyCode
    override val googleToken: Flow<String> = dataStoreService.googleToken
    override val isDailyTargetHintShowed: Flow<Boolean> = dataStoreService.isDailyTargetHintShowed
    override val isRefGuideShowed: Flow<Boolean> = dataStoreService.isRefGuideShowed
    override val mailsCount: Flow<Int> = dataStoreService.mailsCount
    override val language: Flow<String> = dataStoreService.language
    override val isTrophyLineHintShowed: Flow<Boolean> = dataStoreService.isTrophyLineHintShowed
    override val isWithdrawalHintHided: Flow<Boolean> = dataStoreService.isWithdrawalHintHided
    override val withdrawalData: Flow<Map<String, String?>> = dataStoreService.withdrawalData
    override val clanWarGuideShowed: Flow<Boolean> = dataStoreService.clanWarGuideShowed
    override val clanGameGuideShowed: Flow<Boolean> = dataStoreService.clanGameGuideShowed
    override val isOrangeGramHintShowed: Flow<Boolean> = dataStoreService.isOrangeGramHintShowed
    override val globalChatRulesIndex: Flow<Int> = dataStoreService.globalChatRulesIndex

    override suspend fun saveToken(newToken: String) {
        dataStoreService.saveToken(newToken)
    }

    override suspend fun saveIsHintsEnabled(newValue: Boolean) {
        dataStoreService.saveIsHintsEnabled(newValue)
    }

    override suspend fun saveIsBonusesEnabled(newValue: Boolean) {
        dataStoreService.saveIsBonusesEnabled(newValue)
    }

    override suspend fun saveCurrencyCode(newValue: String) {
        dataStoreService.saveCurrencyCode(newValue)
    }

    override suspend fun saveGoogleToken(newValue: String) {
        dataStoreService.saveGoogleToken(newValue)
    }

    /**
     * The *View methods take no argument; the service decides what is stored to mark a hint or
     * guide as seen.
     */
    override suspend fun saveDailyTargetHintView() {
        dataStoreService.saveDailyTargetHintView()
    }

    override suspend fun saveRefGuideView() {
        dataStoreService.saveRefGuideView()
    }

    override suspend fun saveMailsCount(newValue: Int) {
        dataStoreService.saveMailsCount(newValue)
    }

    override suspend fun saveLanguage(newValue: String) {
        dataStoreService.saveLanguage(newValue)
    }

    override suspend fun saveTrophyLineHintView() {
        dataStoreService.saveTrophyLineHintView()
    }

    override suspend fun saveWithdrawalHintView() {
        dataStoreService.saveWithdrawalHintView()
    }

    /**
     * Either argument may be null; both are passed on as is, matching the nullable values in
     * withdrawalData.
     */
    override suspend fun saveWithdrawalData(methodId: String?, account: String?) {
        dataStoreService.saveWithdrawalData(methodId, account)
    }

    override suspend fun saveClanWarGuideView() {
        dataStoreService.saveClanWarGuideView()
    }

    override suspend fun saveClanGameGuideView() {
        dataStoreService.saveClanGameGuideView()
    }

    override suspend fun saveOrangeGramHintView() {
        dataStoreService.saveOrangeGramHintView()
    }

    /**
     * Takes only the first emission of the stored partner codes, so this is a one-shot check that
     * suspends until the service emits, not a live subscription.
     */
    override suspend fun isInVpnPartnerHint(partnerCode: String): Boolean =
        partnerCode in dataStoreService.vpnPartnerHintData.first()

    override suspend fun addVpnPartnerHintData(partnerCode: String) {
        dataStoreService.addVpnPartnerHintData(partnerCode)
    }

    override suspend fun saveGlobalChatRulesIndex(newValue: Int) {
        dataStoreService.saveGlobalChatRulesIndex(newValue)
    }
}
