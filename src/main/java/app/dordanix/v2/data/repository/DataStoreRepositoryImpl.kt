/*
 * Implements the domain DataStoreRepository by handing every read and write to DataStoreService.
 * Getters return the service's flows, save methods suspend on the matching service call, and only
 * isInVpnPartnerHint adds logic of its own. No state is kept here, so keys, defaults and how each
 * flag is stored are decided by the service. Reads are flows while writes are one-shot suspend
 * calls, so a caller that needs a single current value must collect it from the flow itself.
 */
package app.dordanix.v2.data.repository

import app.dordanix.v2.data.service.DataStoreService
import app.dordanix.v2.domain.repository.DataStoreRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class DataStoreRepositoryImpl @Inject constructor(
    private val dataStoreService: DataStoreService
) : DataStoreRepository {

    /**
     * Each getter returns the flow instance the service exposes.
     */
    override fun getToken(): Flow<String> = dataStoreService.token
    override fun isHintsEnabled(): Flow<Boolean> = dataStoreService.isHintsEnabled
    override fun isBonusesEnabled(): Flow<Boolean> = dataStoreService.isBonusesEnabled
    /**
     * This is the only nullable getter here, matching saveCurrencyCode, which accepts null;
     * callers must handle an absent currency code.
     */
    override fun getCurrencyCode(): Flow<String?> = dataStoreService.currencyCode
    override fun getGoogleToken(): Flow<String> = dataStoreService.googleToken
    override fun isDailyTargetHintShowed(): Flow<Boolean> = dataStoreService.isDailyTargetHintShowed
    override fun isRefGuideShowed(): Flow<Boolean> = dataStoreService.isRefGuideShowed
    override fun getMailsCount(): Flow<Int> = dataStoreService.mailsCount
    override fun getLanguage(): Flow<String> = dataStoreService.language
    override fun isTrophyLineHintShowed(): Flow<Boolean> = dataStoreService.isTrophyLineHintShowed
    override fun isWithdrawalHintHided(): Flow<Boolean> = dataStoreService.isWithdrawalHintHided
    /**
     * How each saveWithdrawalData(methodId, account) call shows up in this map is decided by the
     * service, not here.
     */
    override fun getWithdrawalData(): Flow<Map<String, String>> = dataStoreService.withdrawalData
    override fun getClanWarGuideShowed(): Flow<Boolean> = dataStoreService.clanWarGuideShowed
    override fun getClanGameGuideShowed(): Flow<Boolean> = dataStoreService.clanGameGuideShowed
    override fun isOrangeGramHintShowed(): Flow<Boolean> = dataStoreService.isOrangeGramHintShowed
    override fun getGlobalChatRulesIndex(): Flow<Int> = dataStoreService.globalChatRulesIndex

    override suspend fun saveToken(newToken: String) {
        dataStoreService.saveToken(newToken)
    }

    override suspend fun saveIsHintsEnabled(newValue: Boolean) {
        dataStoreService.saveIsHintsEnabled(newValue)
    }

    override suspend fun saveIsBonusesEnabled(newValue: Boolean) {
        dataStoreService.saveIsBonusesEnabled(newValue)
    }

    override suspend fun saveCurrencyCode(newValue: String?) {
        dataStoreService.saveCurrencyCode(newValue)
    }

    override suspend fun saveGoogleToken(newValue: String) {
        dataStoreService.saveGoogleToken(newValue)
    }

    /**
     * These hint and guide setters take no argument, and none of the methods here resets a seen
     * flag, so marking one as viewed is one-way through this repository.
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

    override suspend fun saveWithdrawalData(methodId: String, account: String) {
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
     * Takes the first value the service's flow emits and checks partnerCode against it. The result
     * is a snapshot, and the call suspends until that first emission arrives.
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
