/*
 * Hosts a nested navigation graph with two typed destinations: the event screen, which is where it
 * starts, and a clan view. Local moves between these two go through this graph's own controller,
 * while app-wide moves are passed up through onAppNavigate. The same padding and the same
 * transitions are given to both screens.
 */
package app.dordanix.v2.presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.dordanix.v2.presentation.screen.ClanEventScreen
import app.dordanix.v2.presentation.screen.ClanViewScreen
import app.dordanix.v2.presentation.ui.animation.pageEnterTransition
import app.dordanix.v2.presentation.ui.animation.pageExitTransition

@Composable
fun ClanEventNavigation(
    onAppNavigate: (AppNavigationScreen) -> Unit,
    paddingValues: PaddingValues
) {
    // The controller is remembered, so it lasts across recompositions, and it belongs to this
    // composable, so its back stack is separate from the app-level one.
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = ClanEventNavigationScreen.Event
    ) {
        composable<ClanEventNavigationScreen.Event>(
            enterTransition = pageEnterTransition,
            exitTransition = pageExitTransition,
            popEnterTransition = pageEnterTransition,
            popExitTransition = pageExitTransition
        ) {
            // Single-top reuses a route that is already on top of the stack rather than pushing a
            // duplicate copy of it.
            ClanEventScreen(
                onAppNavigate = onAppNavigate,
                onClanEventNavigate = { navController.navigate(it) { launchSingleTop = true } },
                paddingValues = paddingValues
            )
        }

        composable<ClanEventNavigationScreen.ClanView>(
            enterTransition = pageEnterTransition,
            exitTransition = pageExitTransition,
            popEnterTransition = pageEnterTransition,
            popExitTransition = pageExitTransition
        ) {
            // Back and the clan view's own routes both pop this stack, so they return to Event.
            ClanViewScreen(
                onAppNavigate = onAppNavigate,
                onBack = { navController.popBackStack() },
                // from an event, the clan view's own routes lead back to the events
                onClanViewNavigate = { navController.popBackStack() },
                paddingValues = paddingValues
            )
        }
    }
}
