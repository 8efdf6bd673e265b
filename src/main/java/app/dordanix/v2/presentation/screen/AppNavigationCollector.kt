/*
 * Adapts a plain callback into a FlowCollector, so each emitted AppNavigationScreen goes straight
 * to onAppNavigate without filtering or buffering.
 */
package app.dordanix.v2.presentation.screen

import app.dordanix.v2.presentation.navigation.AppNavigationScreen

import kotlinx.coroutines.flow.FlowCollector

internal class AppNavigationCollector(
    private val onAppNavigate: (AppNavigationScreen) -> Unit
) : FlowCollector<AppNavigationScreen> {

    override suspend fun emit(value: AppNavigationScreen) {
        onAppNavigate(value)
    }
}
