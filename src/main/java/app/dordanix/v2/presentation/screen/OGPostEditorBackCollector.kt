/*
 * Calls onBack once for each Unit the collected flow emits.
 */
package app.dordanix.v2.presentation.screen

import kotlinx.coroutines.flow.FlowCollector

internal class OGPostEditorBackCollector(private val onBack: () -> Unit) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        onBack()
    }
}
