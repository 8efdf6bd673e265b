/*
 * Emits the KEY_CURRENCY_CODE string from each Preferences snapshot, passing null downstream when
 * the key is unset instead of substituting a default.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreServiceMapCollector4(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStoreService.KEY_CURRENCY_CODE])
    }
}
