/*
 * Gives callers one injectable entry point to stored preferences, and every member delegates
 * straight to DataStoreRepository. Most reads are plain functions, so they can be called outside a
 * coroutine. Every write, and the isInVpnPartnerHint read, is a suspend function that needs one.
 * Nothing is cached or transformed here, so how a save relates to a later read depends only on the
 * repository.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.DataStoreRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DataStoreUseCase @Inject constructor(
    private val dataStoreRepository: DataStoreRepository
) {
    /**
     * Each getter returns the repository's flow, which emits again after every save.
     */
    fun getToken() = dataStoreRepository.getToken()
    fun isHintsEnabled() = dataStoreRepository.isHintsEnabled()
    fun isBonusesEnabled() = dataStoreRepository.isBonusesEnabled()
    fun getCurrencyCode() = dataStoreRepository.getCurrencyCode()
    fun getGoogleToken() = dataStoreRepository.getGoogleToken()
    fun isDailyTargetHintShowed() = dataStoreRepository.isDailyTargetHintShowed()
    fun isRefGuideShowed() = dataStoreRepository.isRefGuideShowed()
    fun getMailsCount() = dataStoreRepository.getMailsCount()
    fun getLanguage() = dataStoreRepository.getLanguage()
    fun isTrophyLineHintShowed() = dataStoreRepository.isTrophyLineHintShowed()
    fun isWithdrawalHintHided() = dataStoreRepository.isWithdrawalHintHided()
    fun getWithdrawalData() = dataStoreRepository.getWithdrawalData()
    fun getClanWarGuideShowed() = dataStoreRepository.getClanWarGuideShowed()
    fun getClanGameGuideShowed() = dataStoreRepository.getClanGameGuideShowed()
    fun isOrangeGramHintShowed() = dataStoreRepository.isOrangeGramHintShowed()
    fun getGlobalChatRulesIndex() = dataStoreRepository.getGlobalChatRulesIndex()

    /**
     * Each save forwards its new value unchanged, so no validation, trimming or range check
     * happens at this layer.
     */
    suspend fun saveToken(newToken: String) = dataStoreRepository.saveToken(newToken)
    suspend fun saveIsHintsEnabled(newValue: Boolean) =
        dataStoreRepository.saveIsHintsEnabled(newValue)
    suspend fun saveIsBonusesEnabled(newValue: Boolean) =
        dataStoreRepository.saveIsBonusesEnabled(newValue)
    /**
     * Null is accepted and handed to the repository as is.
     */
    suspend fun saveCurrencyCode(newValue: String?) =
        dataStoreRepository.saveCurrencyCode(newValue)
    suspend fun saveGoogleToken(newValue: String) =
        dataStoreRepository.saveGoogleToken(newValue)
    /**
     * This one and saveRefGuideView use a block body, so they return Unit whatever the repository
     * returns, unlike the expression-bodied saves around them.
     */
    suspend fun saveDailyTargetHintView() {
        dataStoreRepository.saveDailyTargetHintView()
    }
    suspend fun saveRefGuideView() {
        dataStoreRepository.saveRefGuideView()
    }
    suspend fun saveMailsCount(newValue: Int) = dataStoreRepository.saveMailsCount(newValue)
    suspend fun saveLanguage(newValue: String) = dataStoreRepository.saveLanguage(newValue)
    suspend fun saveTrophyLineHintView() = dataStoreRepository.saveTrophyLineHintView()
    suspend fun saveWithdrawalHintView() = dataStoreRepository.saveWithdrawalHintView()

    /**
     * The method id and the account go to the repository in one call rather than as two separate
     * saves.
     */
    suspend fun saveWithdrawalData(methodId: String, account: String) =
        dataStoreRepository.saveWithdrawalData(methodId, account)

    suspend fun saveClanWarGuideView() = dataStoreRepository.saveClanWarGuideView()
    /**
     * The repository's saveClanGameGuideView is reached only through this name.
     */
    suspend fun saveClanGameWarGuideView() = dataStoreRepository.saveClanGameGuideView()

    suspend fun saveOrangeGramHintView() = dataStoreRepository.saveOrangeGramHintView()

    /**
     * Unlike the getters above, this check is a suspend call keyed by partnerCode, so it must run
     * inside a coroutine.
     */
    suspend fun isInVpnPartnerHint(partnerCode: String) =
        dataStoreRepository.isInVpnPartnerHint(partnerCode)

    /**
     * Uses the same partnerCode key that isInVpnPartnerHint checks.
     */
    suspend fun addVpnPartnerHintData(partnerCode: String) =
        dataStoreRepository.addVpnPartnerHintData(partnerCode)

    /**
     * The index is stored as given, with no bounds check here.
     */
    suspend fun saveGlobalChatRulesIndex(newValue: Int) =
        dataStoreRepository.saveGlobalChatRulesIndex(newValue)
}
