/*
 * Stores the given global chat rules index as an integer preference, replacing the previous one.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveGlobalChatRulesIndex(newValue: Int) {
    set(DataStoreService.KEY_GLOBAL_CHAT_RULES_INDEX, newValue)
}
