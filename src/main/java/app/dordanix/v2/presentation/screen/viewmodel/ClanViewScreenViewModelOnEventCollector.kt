/*
 * Collects strings from a flow and hands each one, with the view model, to
 * ClanViewScreenViewModelOnEventLambda.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ClanViewScreenViewModelOnEventCollector constructor(private val viewModel: ClanViewScreenViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Runs the handler on Main, and emit only returns once it finishes.
        withContext(Dispatchers.Main) {
            ClanViewScreenViewModelOnEventLambda(viewModel, value)
        }
    }
}
