/*
 * Wraps a callback as a FlowCollector for ClanViewNavigationScreen values; emit calls
 * onClanViewNavigate once per value, with no filtering or buffering.
 */
package app.dordanix.v2.presentation.screen

import app.dordanix.v2.presentation.navigation.ClanViewNavigationScreen

import kotlinx.coroutines.flow.FlowCollector

internal class ClanViewNavigationCollector(
    private val onClanViewNavigate: (ClanViewNavigationScreen) -> Unit
) : FlowCollector<ClanViewNavigationScreen> {

    override suspend fun emit(value: ClanViewNavigationScreen) {
        onClanViewNavigate(value)
    }
}
