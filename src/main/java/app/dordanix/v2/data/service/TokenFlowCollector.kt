/*
 * Forwards the stored token from each Preferences snapshot to the downstream collector, emitting
 * null when no token is saved.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class TokenFlowCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[DataStoreService.KEY_TOKEN])
}
