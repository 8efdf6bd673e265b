/*
 * Reads the KEY_VPN_PARTNER_HINT_DATA string from each Preferences snapshot, decodes it as a JSON
 * array of strings and emits that list.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

class DataStoreServiceSpecialInlinedMap16Collector<T>(private val collector: FlowCollector<List<String>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Inlined mapper
        val data: List<String> = (value as Preferences).let { preferences ->
            preferences[DataStoreService.KEY_VPN_PARTNER_HINT_DATA]?.let { Json.decodeFromString<List<String>>(it) }
                ?: emptyList()
        }
        // The elvis applies only when the key is absent, and then it gives an empty list.
        // Malformed stored JSON throws from decodeFromString instead of falling back to the empty
        // list.
        collector.emit(data)
    }
}
