/*
 * Writes true to the clan game guide shown flag in preferences.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveClanGameGuideView() {
    set(DataStoreService.KEY_CLAN_GAME_GUIDE_SHOWED, true)
}
