/*
 * Stores the given token string in preferences, overwriting any earlier token.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveGoogleToken(token: String) {
    set(DataStoreService.KEY_GOOGLE_TOKEN, token)
}
