/*
 * Turns a Preferences flow into a Flow<String>. Each collect call re-collects the upstream and
 * passes every snapshot through DataStoreServiceSpecialInlinedMap11Collector to the caller.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreServiceSpecialInlinedMap11(private val thisUnsafeTransformInlined: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        thisUnsafeTransformInlined.collect(DataStoreServiceSpecialInlinedMap11Collector(collector))
    }
}
