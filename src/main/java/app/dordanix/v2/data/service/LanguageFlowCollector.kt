/*
 * Forwards the language entry of each Preferences snapshot to the downstream collector, emitting
 * null whenever the key is absent.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class LanguageFlowCollector<T>(
    private val downstream: FlowCollector<T?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) =
        downstream.emit(value[DataStoreService.KEY_LANGUAGE] as T?)
}
