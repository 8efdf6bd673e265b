package app.dordanix.v2.data.service

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/** The one preferences file that holds every key below. */
private val Context.preferences by preferencesDataStore(name = "dordanix")

fun Context.getDataStore() = preferences

/** A JSON object string as a map; an empty string is an empty map. */
fun String.toJavaMap(): Map<String, String> = if (isEmpty()) emptyMap() else Json.decodeFromString(this)

/** A JSON array string as a list; an empty string is an empty list. */
inline fun <reified T> String.toJavaArray(): List<T> = if (isEmpty()) emptyList() else Json.decodeFromString(this)

inline fun <reified T> T.toJavaString(): String = Json.encodeToString(this)

/**
 * Singleton so every reader and writer goes through one service. Each exposed Flow maps the whole
 * preferences store and re-emits after any key changes, even if its own value did not.
 */
@Singleton
class DataStoreService @Inject constructor(
    private val context: Context
) {

    /**
     * The string names are what is written to disk. Renaming one leaves earlier saved values
     * unread, and readers fall back to their defaults.
     */
    internal companion object {
        val KEY_TOKEN = stringPreferencesKey("token")
        val KEY_IS_HINTS_ENABLED = booleanPreferencesKey("is_hints_enabled")
        val KEY_IS_BONUSES_ENABLED = booleanPreferencesKey("is_bonuses_enabled")
        val KEY_CURRENCY_CODE = stringPreferencesKey("currency_code")
        val KEY_GOOGLE_TOKEN = stringPreferencesKey("google_token")
        val KEY_DAILY_TARGET_HINT_SHOWED = booleanPreferencesKey("daily_target_hint_showed")
        val KEY_REF_GUIDE_SHOWED = booleanPreferencesKey("ref_guide_showed")
        val KEY_MAILS_COUNT = intPreferencesKey("mails_count")
        val KEY_LANGUAGE = stringPreferencesKey("language")
        val KEY_TROPHY_LINE_HINT_SHOWED = booleanPreferencesKey("trophy_line_hint_showed")
        val KEY_WITHDRAWAL_HINT_HIDED = booleanPreferencesKey("withdrawal_hint_hided")
        val KEY_WITHDRAWAL_DATA = stringPreferencesKey("withdrawal_data")
        val KEY_CLAN_WAR_GUIDE_SHOWED = booleanPreferencesKey("clan_war_guide_showed")
        val KEY_CLAN_GAME_GUIDE_SHOWED = booleanPreferencesKey("clan_game_guide_showed")
        val KEY_ORANGE_GRAM_HINT_SHOWED = booleanPreferencesKey("orange_gram_hint_showed")
        val KEY_VPN_PARTNER_HINT_DATA = stringPreferencesKey("vpn_partner")
        val KEY_GLOBAL_CHAT_RULES_INDEX = intPreferencesKey("global_chat_rules_index_1")
    }

    /**
     * An absent token reads as an empty string, never null.
     */
    val token = context.getDataStore().data.map { it[KEY_TOKEN].orEmpty() }

    /**
     * Hints and bonuses count as enabled until a false value is saved. The "showed" flags below
     * default to false instead.
     */
    val isHintsEnabled = context.getDataStore().data.map { it[KEY_IS_HINTS_ENABLED] ?: true }

    val isBonusesEnabled = context.getDataStore().data.map { it[KEY_IS_BONUSES_ENABLED] ?: true }

    val currencyCode = context.getDataStore().data.map { it[KEY_CURRENCY_CODE] }

    val googleToken = context.getDataStore().data.map { it[KEY_GOOGLE_TOKEN].orEmpty() }

    val isDailyTargetHintShowed = context.getDataStore().data.map { it[KEY_DAILY_TARGET_HINT_SHOWED] ?: false }

    val isRefGuideShowed = context.getDataStore().data.map { it[KEY_REF_GUIDE_SHOWED] ?: false }

    val clanWarGuideShowed = context.getDataStore().data.map { it[KEY_CLAN_WAR_GUIDE_SHOWED] ?: false }

    val clanGameGuideShowed = context.getDataStore().data.map { it[KEY_CLAN_GAME_GUIDE_SHOWED] ?: false }

    val mailsCount = context.getDataStore().data.map { it[KEY_MAILS_COUNT] ?: 0 }

    /**
     * With no saved language, "en" is emitted.
     */
    val language = context.getDataStore().data.map { it[KEY_LANGUAGE] ?: "en" }

    val isTrophyLineHintShowed = context.getDataStore().data.map { it[KEY_TROPHY_LINE_HINT_SHOWED] ?: false }

    val isWithdrawalHintHided = context.getDataStore().data.map { it[KEY_WITHDRAWAL_HINT_HIDED] ?: false }

    /**
     * Stored as one string holding the whole map, keyed by method id.
     */
    val withdrawalData: Flow<Map<String, String>> = context.getDataStore().data.map { it[KEY_WITHDRAWAL_DATA].orEmpty().toJavaMap() }

    val isOrangeGramHintShowed = context.getDataStore().data.map { it[KEY_ORANGE_GRAM_HINT_SHOWED] ?: false }

    val vpnPartnerHintData: Flow<List<String>> = context.getDataStore().data.map { it[KEY_VPN_PARTNER_HINT_DATA].orEmpty().toJavaArray<String>() }

    val globalChatRulesIndex = context.getDataStore().data.map { it[KEY_GLOBAL_CHAT_RULES_INDEX] ?: 0 }

    suspend fun saveToken(newToken: String) {
        context.getDataStore().edit {
            it[KEY_TOKEN] = newToken
        }
    }

    suspend fun saveIsHintsEnabled(newValue: Boolean) {
        context.getDataStore().edit {
            it[KEY_IS_HINTS_ENABLED] = newValue
        }
    }

    suspend fun saveIsBonusesEnabled(newValue: Boolean) {
        context.getDataStore().edit {
            it[KEY_IS_BONUSES_ENABLED] = newValue
        }
    }

    /**
     * Null removes the key rather than storing a value, so currencyCode goes back to emitting
     * null.
     */
    suspend fun saveCurrencyCode(newValue: String?) {
        if (newValue != null) {
            context.getDataStore().edit {
                it[KEY_CURRENCY_CODE] = newValue
            }
        } else {
            context.getDataStore().edit {
                it.remove(KEY_CURRENCY_CODE)
            }
        }
    }

    suspend fun saveGoogleToken(token: String) {
        context.getDataStore().edit {
            it[KEY_GOOGLE_TOKEN] = token
        }
    }

    /**
     * The hint and guide savers only ever set their flags to true; nothing in this service sets
     * them back to false.
     */
    suspend fun saveDailyTargetHintView() {
        context.getDataStore().edit {
            it[KEY_DAILY_TARGET_HINT_SHOWED] = true
        }
    }

    suspend fun saveRefGuideView() {
        context.getDataStore().edit {
            it[KEY_REF_GUIDE_SHOWED] = true
        }
    }

    suspend fun saveClanWarGuideView() {
        context.getDataStore().edit {
            it[KEY_CLAN_WAR_GUIDE_SHOWED] = true
        }
    }

    suspend fun saveClanGameGuideView() {
        context.getDataStore().edit {
            it[KEY_CLAN_GAME_GUIDE_SHOWED] = true
        }
    }

    suspend fun saveMailsCount(newValue: Int) {
        context.getDataStore().edit {
            it[KEY_MAILS_COUNT] = newValue
        }
    }

    suspend fun saveLanguage(newValue: String) {
        context.getDataStore().edit {
            it[KEY_LANGUAGE] = newValue
        }
    }

    suspend fun saveTrophyLineHintView() {
        context.getDataStore().edit {
            it[KEY_TROPHY_LINE_HINT_SHOWED] = true
        }
    }

    suspend fun saveWithdrawalHintView() {
        context.getDataStore().edit {
            it[KEY_WITHDRAWAL_HINT_HIDED] = true
        }
    }

    /**
     * Reads the current map, replaces the entry for this methodId (a later account for the same
     * method overwrites the earlier one), then writes the whole map back.
     */
    suspend fun saveWithdrawalData(methodId: String, account: String) {
        val currentData = withdrawalData.first().toMutableMap()
        currentData[methodId] = account

        context.getDataStore().edit {
            it[KEY_WITHDRAWAL_DATA] = currentData.toJavaString()
        }
    }

    suspend fun saveOrangeGramHintView() {
        context.getDataStore().edit {
            it[KEY_ORANGE_GRAM_HINT_SHOWED] = true
        }
    }

    /**
     * Appends without checking for an existing entry, so saving the same partnerCode twice leaves
     * it in the list twice. Earlier entries keep their order.
     */
    suspend fun addVpnPartnerHintData(partnerCode: String) {
        val currentData = vpnPartnerHintData.first().toMutableList()
        currentData.add(partnerCode)

        context.getDataStore().edit {
            it[KEY_VPN_PARTNER_HINT_DATA] = currentData.toJavaString()
        }
    }

    suspend fun saveGlobalChatRulesIndex(newValue: Int) {
        context.getDataStore().edit {
            it[KEY_GLOBAL_CHAT_RULES_INDEX] = newValue
        }
    }
}
