/*
 * Maps each preferences snapshot to the daily target hint flag, emitting false while it is unset.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DailyTargetHintFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps its own collector, so nothing is shared.
        source.collect(DailyTargetHintCollector(collector))
    }
}
