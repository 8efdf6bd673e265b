package app.dordanix.v2.presentation.screen.viewmodel

import kotlinx.coroutines.flow.first

internal class HintsEnabledStateUpdate(private val viewModel: ProfileScreenViewModel) {
    suspend operator fun invoke() {
        // The state is captured before waiting for the stored value
        val state = viewModel.state
        // first() reads one stored value and stops collecting, so later setting changes aren't
        // picked up.
        viewModel.state = state.copy(
            isHintsEnabled = viewModel.dataStoreUseCase.isHintsEnabled().first()
        )
    }
}
