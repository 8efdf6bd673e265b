package app.dordanix.v2.presentation.screen

import app.dordanix.v2.presentation.navigation.AppNavigationScreen

import kotlinx.coroutines.flow.FlowCollector

/**
 * Implement [FlowCollector] to collect the AppNavigationScreen event.
 * Passes each collected screen to [onAppNavigateTo].
 */
internal class PartnerNavigationCollector<T>(
    val onAppNavigateTo: (AppNavigationScreen) -> Unit
): FlowCollector<AppNavigationScreen> {

    /**
     * Runs the callback in the collecting coroutine, once per screen, in emission order.
     */
    override suspend fun emit(value: AppNavigationScreen) {
        onAppNavigateTo(value)
    }

}
