/*
 * Stores the hints enabled flag exactly as given, so it can be switched on or off.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveIsHintsEnabled(newValue: Boolean) {
    set(DataStoreService.KEY_IS_HINTS_ENABLED, newValue)
}
