package app.dordanix.v2.data.service

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Передаёт дальше флаг показа гайда по войнам кланов (false, если флаг не задан). */
class ClanWarGuideCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Emits once per settings update, even if only other keys changed; a missing key gives
        // false.
        val showed = value[DataStoreService.KEY_CLAN_WAR_GUIDE_SHOWED] ?: false
        downstream.emit(showed)
    }
}
