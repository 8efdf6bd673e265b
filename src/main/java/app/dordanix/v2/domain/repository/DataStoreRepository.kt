/*
 * Keeps small local settings and one-off flags. Each value is read as a Flow and written through a
 * suspend save function. The guide and hint flags have save functions that take no argument, so
 * through this interface they can only be set, not cleared.
 */
package app.dordanix.v2.domain.repository

import kotlinx.coroutines.flow.Flow

interface DataStoreRepository {

    fun getToken(): Flow<String>

    suspend fun saveToken(newToken: String)

    fun getGoogleToken(): Flow<String>

    suspend fun saveGoogleToken(newValue: String)

    fun getLanguage(): Flow<String>

    suspend fun saveLanguage(newValue: String)

    /**
     * The currency code is nullable on both sides, so saving null is allowed and a null reading
     * must be handled.
     */
    fun getCurrencyCode(): Flow<String?>

    suspend fun saveCurrencyCode(newValue: String?)

    fun getMailsCount(): Flow<Int>

    suspend fun saveMailsCount(newValue: Int)

    fun isHintsEnabled(): Flow<Boolean>

    suspend fun saveIsHintsEnabled(newValue: Boolean)

    fun isBonusesEnabled(): Flow<Boolean>

    suspend fun saveIsBonusesEnabled(newValue: Boolean)

    fun getGlobalChatRulesIndex(): Flow<Int>

    suspend fun saveGlobalChatRulesIndex(newValue: Int)

    fun isRefGuideShowed(): Flow<Boolean>

    suspend fun saveRefGuideView()

    fun getClanGameGuideShowed(): Flow<Boolean>

    suspend fun saveClanGameGuideView()

    fun getClanWarGuideShowed(): Flow<Boolean>

    suspend fun saveClanWarGuideView()

    /**
     * The VPN partner hints are keyed by partnerCode. isInVpnPartnerHint is a one-time suspend
     * check rather than a Flow, so it does not follow later changes.
     */
    suspend fun addVpnPartnerHintData(partnerCode: String)

    suspend fun isInVpnPartnerHint(partnerCode: String): Boolean

    fun isWithdrawalHintHided(): Flow<Boolean>

    suspend fun saveWithdrawalHintView()

    /**
     * Takes the same methodId and account Strings that ApiRepository.makeWithdrawal sends.
     * getWithdrawalData reads them back as a Map<String, String>.
     */
    suspend fun saveWithdrawalData(methodId: String, account: String)

    fun getWithdrawalData(): Flow<Map<String, String>>

    suspend fun saveDailyTargetHintView()

    fun isDailyTargetHintShowed(): Flow<Boolean>

    fun isTrophyLineHintShowed(): Flow<Boolean>

    suspend fun saveTrophyLineHintView()

    fun isOrangeGramHintShowed(): Flow<Boolean>

    suspend fun saveOrangeGramHintView()

}
