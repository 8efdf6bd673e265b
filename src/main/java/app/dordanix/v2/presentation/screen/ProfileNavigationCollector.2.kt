/*
 * Turns a navigation callback into a FlowCollector, so each emitted screen is passed unchanged to
 * onAppNavigate in emission order.
 */
package app.dordanix.v2.presentation.screen

import app.dordanix.v2.presentation.navigation.AppNavigationScreen

import kotlinx.coroutines.flow.FlowCollector

fun ProfileNavigationCollector(
    onAppNavigate: (AppNavigationScreen) -> Unit,
) : FlowCollector<AppNavigationScreen> {
    return FlowCollector { screen ->
        onAppNavigate(screen)
    }
}
