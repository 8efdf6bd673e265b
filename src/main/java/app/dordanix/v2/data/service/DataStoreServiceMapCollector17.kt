/*
 * Reads the KEY_GLOBAL_CHAT_RULES_INDEX int from each Preferences snapshot and passes it to the
 * wrapped collector, emitting 0 when the key is absent.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreServiceMapCollector17(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreService.KEY_GLOBAL_CHAT_RULES_INDEX] ?: 0)
    }
}
