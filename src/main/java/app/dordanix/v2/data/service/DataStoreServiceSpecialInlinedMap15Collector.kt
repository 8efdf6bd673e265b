/*
 * Maps each Preferences snapshot to the KEY_ORANGE_GRAM_HINT_SHOWED flag and emits that flag
 * downstream, one Boolean per snapshot.
 */
package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DataStoreServiceSpecialInlinedMap15Collector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Inlined mapper with non-null handling
        val v = (value as Preferences)[DataStoreService.KEY_ORANGE_GRAM_HINT_SHOWED] ?: false
        // A missing key gives false, never null. A value that is not Preferences fails the cast
        // with ClassCastException.
        collector.emit(v)
    }
}
