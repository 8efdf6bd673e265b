/*
 * Stores a string-to-string map as a single JSON string under KEY_WITHDRAWAL_DATA, replacing
 * whatever was stored there before.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal fun saveWithdrawalData(
    preferences: MutablePreferences,
    localWithdrawalData: Map<String, String>
) {
    // The whole map becomes one JSON object string, so an empty map is stored as {}.
    preferences[DataStoreService.KEY_WITHDRAWAL_DATA] = Json.encodeToString(
        MapSerializer(String.serializer(), String.serializer()),
        localWithdrawalData
    )
}
