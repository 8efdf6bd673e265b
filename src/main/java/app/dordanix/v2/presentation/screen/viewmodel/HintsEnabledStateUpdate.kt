package app.dordanix.v2.presentation.screen.viewmodel

import kotlinx.coroutines.flow.first

internal class HintsEnabledStateUpdate(private val viewModel: ProfileScreenViewModel) {
    suspend operator fun invoke() {
        // first() reads one stored value and stops collecting, so later setting changes aren't
        // picked up.
        val isHintsEnabled = viewModel.dataStoreUseCase.isHintsEnabled().first()
        // The state is taken after the stored value arrives, so changes made meanwhile stay
        val state = viewModel.state
        viewModel.state = state.copy(
            isHintsEnabled = isHintsEnabled
        )
    }
}
