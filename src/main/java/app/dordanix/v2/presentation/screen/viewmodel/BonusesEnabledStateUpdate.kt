package app.dordanix.v2.presentation.screen.viewmodel

import kotlinx.coroutines.flow.first

internal class BonusesEnabledStateUpdate(private val viewModel: ProfileScreenViewModel) {
    suspend operator fun invoke() {
        // Suspends until the flow emits; first() throws NoSuchElementException if the flow
        // completes without emitting.
        val isBonusesEnabled = viewModel.dataStoreUseCase.isBonusesEnabled().first()
        // The state is taken after the stored value arrives, so changes made meanwhile stay
        val state = viewModel.state
        viewModel.state = state.copy(isBonusesEnabled = isBonusesEnabled)
    }
}
