package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Передаёт дальше флаг показа реферального гайда (false, если флаг не задан).
 */
class RefGuideCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // One Boolean goes downstream per settings emission, repeats included; an unset key reads
        // as false.
        val showed = value[DataStoreService.KEY_REF_GUIDE_SHOWED] ?: false
        downstream.emit(showed)
    }
}
