/*
 * Works as a map step over a Preferences flow: each collect call starts a fresh upstream
 * collection, and a DataStoreServiceMapCollector16 receives every snapshot and emits List<String>
 * values to the caller's collector.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreServiceMapFlow16(private val upstream: Flow<Preferences>) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(
            DataStoreServiceMapCollector16(
                collector = collector
            )
        )
    }
}
