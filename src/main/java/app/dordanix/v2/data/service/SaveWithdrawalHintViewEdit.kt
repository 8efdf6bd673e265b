/*
 * Sets KEY_WITHDRAWAL_HINT_HIDED to true within a MutablePreferences edit; repeated calls leave it
 * unchanged.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences

internal fun markWithdrawalHintHided(preferences: MutablePreferences) {
    preferences[DataStoreService.KEY_WITHDRAWAL_HINT_HIDED] = true
}
