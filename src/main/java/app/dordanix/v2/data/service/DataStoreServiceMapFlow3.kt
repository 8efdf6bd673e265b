/*
 * Turns a Preferences flow into a Flow<Boolean>: each collect call subscribes to upstream anew,
 * and DataStoreServiceMapCollector3 maps every snapshot to KEY_IS_BONUSES_ENABLED, or true if
 * unset.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreServiceMapFlow3(private val upstream: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            DataStoreServiceMapCollector3(
                collector = collector
            )
        )
    }
}
