package app.dordanix.v2.presentation.screen.viewmodel

import kotlinx.coroutines.flow.first

internal class BonusesEnabledStateUpdate(private val viewModel: ProfileScreenViewModel) {
    suspend operator fun invoke() {
        // The state is captured before waiting for the stored value
        val state = viewModel.state
        // Suspends until the flow emits; first() throws NoSuchElementException if the flow
        // completes without emitting.
        val isBonusesEnabled = viewModel.dataStoreUseCase.isBonusesEnabled().first()
        viewModel.state = state.copy(isBonusesEnabled = isBonusesEnabled)
    }
}
