/*
 * Turns a Preferences flow into a mails-count flow by wrapping each collector in
 * MailsCountFlowCollector, so upstream runs only when collected.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MailsCountFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) =
        upstream.collect(MailsCountFlowCollector(collector))
}
