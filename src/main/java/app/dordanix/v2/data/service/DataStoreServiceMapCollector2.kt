/*
 * Forwards the KEY_IS_HINTS_ENABLED flag from each Preferences snapshot to the wrapped collector,
 * emitting true when the key has never been written.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreServiceMapCollector2(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreService.KEY_IS_HINTS_ENABLED] ?: true)
    }
}
