/*
 * Stores the given language string in preferences, overwriting any earlier value.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveLanguage(newValue: String) {
    set(DataStoreService.KEY_LANGUAGE, newValue)
}
