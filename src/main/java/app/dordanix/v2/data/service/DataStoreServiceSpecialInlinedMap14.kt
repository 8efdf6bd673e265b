/*
 * Turns a Preferences flow into a Flow of string maps. Each collect call re-collects the upstream,
 * and DataStoreServiceSpecialInlinedMap14Collector decodes every snapshot for the caller.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreServiceSpecialInlinedMap14(private val thisUnsafeTransformInlined: Flow<Preferences>) : Flow<Map<String, String>> {
    override suspend fun collect(collector: FlowCollector<Map<String, String>>) {
        thisUnsafeTransformInlined.collect(DataStoreServiceSpecialInlinedMap14Collector(collector))
    }
}
