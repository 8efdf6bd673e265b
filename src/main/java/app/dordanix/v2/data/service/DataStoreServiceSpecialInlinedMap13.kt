/*
 * Turns a Preferences flow into a Flow<Boolean>. Each collect call re-collects the upstream, and
 * DataStoreServiceSpecialInlinedMap13Collector maps every snapshot before it reaches the caller.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreServiceSpecialInlinedMap13(private val thisUnsafeTransformInlined: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        thisUnsafeTransformInlined.collect(DataStoreServiceSpecialInlinedMap13Collector(collector))
    }
}
