/*
 * Turns a Preferences flow into a token flow by wrapping each collector in TokenFlowCollector, so
 * upstream runs only when collected.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TokenFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) =
        upstream.collect(TokenFlowCollector(collector))
}
