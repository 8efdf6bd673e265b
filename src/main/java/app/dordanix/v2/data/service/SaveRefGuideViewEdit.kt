/*
 * Sets KEY_REF_GUIDE_SHOWED to true within a MutablePreferences edit; repeated calls are harmless.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences

internal fun markRefGuideShowed(preferences: MutablePreferences) {
    preferences[DataStoreService.KEY_REF_GUIDE_SHOWED] = true
}
