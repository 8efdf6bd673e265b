package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразует поток настроек в поток флага показа гайда по войнам кланов.
 */
class ClanWarGuideFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {

    /**
     * Values pass straight through in the collecting coroutine with no buffering, so downstream
     * suspension also suspends source.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ClanWarGuideCollector(collector))
    }
}
