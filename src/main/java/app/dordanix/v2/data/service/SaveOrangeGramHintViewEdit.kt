/*
 * Sets KEY_ORANGE_GRAM_HINT_SHOWED to true within a MutablePreferences edit; calling it again
 * changes nothing.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences

internal fun markOrangeGramHintShowed(preferences: MutablePreferences) {
    preferences[DataStoreService.KEY_ORANGE_GRAM_HINT_SHOWED] = true
}
