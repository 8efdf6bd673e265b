/*
 * Forwards each Unit emission of a flow to the view model as a review request tied to the current
 * activity.
 */
package app.dordanix.v2.presentation.screen

import android.app.Activity
import app.dordanix.v2.presentation.screen.state.WithdrawalScreenEvent
import app.dordanix.v2.presentation.screen.viewmodel.WithdrawalScreenViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that requests review when effect is collected.
 */
internal class WithdrawalReviewCollector(
    private val activity: Activity?,
    private val viewModel: WithdrawalScreenViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // With no activity, the emission is dropped and no event reaches the view model.
        activity?.let {
            viewModel.onEvent(WithdrawalScreenEvent.RequestReview(activity))
        }
    }
}
