package app.dordanix.v2.presentation.screen

import androidx.activity.OnBackPressedDispatcherOwner

import kotlinx.coroutines.flow.FlowCollector

/**
 * Implement [FlowCollector] to collect the Unit event.
 * Calls onBackPressed() of the owner's dispatcher when a Unit event is collected.
 */
internal class BackPressCollector<T>(
    private val backPressedDispatcher: OnBackPressedDispatcherOwner?
): FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // A null owner or dispatcher turns the event into a no-op instead of failing.
        backPressedDispatcher?.onBackPressedDispatcher?.onBackPressed()
    }

}
