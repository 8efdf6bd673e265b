/*
 * Writes the given currency code to preferences, overwriting any earlier code; clearCurrencyCode
 * removes it.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveCurrencyCode(newValue: String) {
    set(DataStoreService.KEY_CURRENCY_CODE, newValue)
}
