/*
 * Reads the KEY_WITHDRAWAL_DATA string from each Preferences snapshot, decodes it as a JSON object
 * of strings and emits the resulting map.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

class DataStoreServiceSpecialInlinedMap14Collector<T>(private val collector: FlowCollector<Map<String, String>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Inlined mapper
        val data = (value as Preferences)[DataStoreService.KEY_WITHDRAWAL_DATA]

        val m: Map<String, String> = when {
            // An absent key emits an empty map. A stored value that is not valid JSON makes
            // decodeFromString throw, which ends collection for the caller.
            data == null -> emptyMap()
            else -> Json.decodeFromString(data)
        }
        collector.emit(m)
    }
}
