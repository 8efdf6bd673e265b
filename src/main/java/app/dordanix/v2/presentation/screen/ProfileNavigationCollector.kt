/*
 * Forwards each navigation destination the collected flow emits to onAppNavigateTo, one at a time
 * in emission order.
 */
package app.dordanix.v2.presentation.screen

import app.dordanix.v2.presentation.navigation.AppNavigationScreen

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileNavigationCollector(
    private val onAppNavigateTo: (AppNavigationScreen) -> Unit
) : FlowCollector<AppNavigationScreen> {

    override suspend fun emit(value: AppNavigationScreen) {
        onAppNavigateTo(value)
    }
}
