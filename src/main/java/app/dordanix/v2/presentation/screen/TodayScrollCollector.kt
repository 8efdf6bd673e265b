/*
 * Wraps each collected Int scroll value in a ScrollStateOnChange event and forwards it to onEvent,
 * once per emission.
 */
package app.dordanix.v2.presentation.screen

import app.dordanix.v2.presentation.screen.state.TodayScreenEvent

import kotlinx.coroutines.flow.FlowCollector

fun TodayScrollCollector(
    onEvent: (TodayScreenEvent) -> Unit,
) : FlowCollector<Int> {
    return FlowCollector { scroll ->
        onEvent(TodayScreenEvent.ScrollStateOnChange(scroll))
    }
}
