/*
 * Maps each Preferences snapshot to its mails count and emits it downstream, using 0 when the key
 * is unset.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class MailsCountFlowCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[DataStoreService.KEY_MAILS_COUNT] ?: 0)
}
