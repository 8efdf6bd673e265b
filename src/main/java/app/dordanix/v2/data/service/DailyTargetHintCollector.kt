package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Передаёт дальше флаг показа подсказки дневной цели (false, если флаг не задан). */
class DailyTargetHintCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Every settings emission yields one Boolean, even when the flag is unchanged; a missing
        // key means not shown.
        val showed = value[DataStoreService.KEY_DAILY_TARGET_HINT_SHOWED] ?: false
        downstream.emit(showed)
    }
}
