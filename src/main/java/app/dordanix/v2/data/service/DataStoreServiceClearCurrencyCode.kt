/*
 * Deletes the stored currency code from preferences; removing an absent key does nothing.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.clearCurrencyCode() {
    remove(DataStoreService.KEY_CURRENCY_CODE)
}
