/*
 * Closed set of poll screen events: lifecycle changes, option taps and the send tap.
 */
package app.dordanix.v2.presentation.screen.state

import androidx.lifecycle.Lifecycle

sealed class PollScreenEvent {
    data class LifecycleEvent(
        val event: Lifecycle.Event
    ): PollScreenEvent()

    /**
     * The question is given by index, the option by id.
     */
    data class OptionOnClick(
        val questionIndex: Int,
        val optionId: Int
    ): PollScreenEvent()

    data object SendOnClick: PollScreenEvent()
}
