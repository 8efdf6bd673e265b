/*
 * Stores the given mails count in preferences, replacing the previous count.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveMailsCount(newValue: Int) {
    set(DataStoreService.KEY_MAILS_COUNT, newValue)
}
