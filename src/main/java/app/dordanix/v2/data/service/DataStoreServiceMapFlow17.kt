/*
 * Turns a Preferences flow into a Flow<Int>: each collect call subscribes to upstream anew, and
 * DataStoreServiceMapCollector17 maps every snapshot to KEY_GLOBAL_CHAT_RULES_INDEX, or 0 if
 * unset.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreServiceMapFlow17(private val upstream: Flow<Preferences>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            DataStoreServiceMapCollector17(
                collector = collector
            )
        )
    }
}
