/*
 * Flow collector that copies each emitted Boolean into the view model's isOther state field.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class OtherFlagCollector(
    private val model: EarningScreenViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // State is written on Main, whatever context the flow emits from.
        withContext(Dispatchers.Main) {
            model.state = model.state.copy(
                isOther = value,
            )
        }
    }
}
