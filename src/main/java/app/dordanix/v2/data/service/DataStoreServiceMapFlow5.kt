/*
 * Turns a Preferences flow into a Flow<String?>: each collect call subscribes to upstream anew,
 * and DataStoreServiceMapCollector5 maps every snapshot to KEY_GOOGLE_TOKEN, or null if unset.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreServiceMapFlow5(private val upstream: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            DataStoreServiceMapCollector5(
                collector = collector
            )
        )
    }
}
