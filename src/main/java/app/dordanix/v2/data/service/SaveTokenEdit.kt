/*
 * Writes the given token under KEY_TOKEN in a preferences edit, overwriting any earlier token.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveToken(preferences: MutablePreferences, newToken: String) {
    preferences[DataStoreService.KEY_TOKEN] = newToken
}
