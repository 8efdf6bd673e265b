package app.dordanix.v2.presentation.screen.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class TodayScreenViewModelOrangeGramHintCollector(
    @JvmField val self: TodayScreenViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // State is assigned on the main dispatcher regardless of which thread emits the flag.
        withContext(Dispatchers.Main) {
            // The hint is shown only while it has not been shown before
            self.state = self.state.copy(
                showHint = !value,
            )
        }
    }
}
