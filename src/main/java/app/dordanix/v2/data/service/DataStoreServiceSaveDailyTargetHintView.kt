/*
 * Writes true to the daily target hint shown flag in preferences.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveDailyTargetHintView() {
    set(DataStoreService.KEY_DAILY_TARGET_HINT_SHOWED, true)
}
