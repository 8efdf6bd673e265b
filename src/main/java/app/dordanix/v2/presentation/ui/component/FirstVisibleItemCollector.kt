/*
 * Each emitted first-visible index is written into a shared MutableIntState before the callback
 * runs, so the callback can already read the new value.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.runtime.MutableIntState

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for updating first visible item and calling callback
 */
internal class FirstVisibleItemCollector<T>(
    private val onFirstIndexChanged: (Int) -> Unit,
    private val firstVisibleItemState: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        firstVisibleItemState.intValue = value
        onFirstIndexChanged(value)
    }
}
