/*
 * Hosts a nested navigation graph for clan screens that starts either on search or directly on one
 * clan, depending on the clanId carried in the parent route. Its own remembered NavController
 * keeps the history of clan search and view apart from the app-level graph, while moves to
 * app-wide screens go out through onAppNavigate. Both destinations share the same padding and page
 * transitions.
 */
package app.dordanix.v2.presentation.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.dordanix.v2.presentation.screen.ClanSearchScreen
import app.dordanix.v2.presentation.screen.ClanViewScreen
import app.dordanix.v2.presentation.ui.animation.pageEnterTransition
import app.dordanix.v2.presentation.ui.animation.pageExitTransition

@Composable
fun ClanViewNavigation(
    onAppNavigate: (AppNavigationScreen) -> Unit,
    paddingValues: PaddingValues,
    backStackEntry: NavBackStackEntry
) {
    val navController = rememberNavController()
    // Reads the typed parent route from the outer back-stack entry: a non-null clanId c starts on
    // View(c) with nothing beneath it in the inner back stack, while null starts on Search.
    val startDestination = backStackEntry.toRoute<AppNavigationScreen.ClanNavigation>().clanId.let { clanId ->
        if (clanId == null) ClanViewNavigationScreen.Search else ClanViewNavigationScreen.View(clanId)
    }

    NavHost(
        navController = navController,
        startDestination = startDestination,
    ) {

        composable<ClanViewNavigationScreen.Search>(
            enterTransition = pageEnterTransition,
            exitTransition = pageExitTransition,
            popEnterTransition = pageEnterTransition,
            popExitTransition = pageExitTransition,
        ) {
            ClanSearchScreen(
                paddingValues = paddingValues,
                onClanViewNavigate = { route ->
                    navController.navigate(route) {
                        // launchSingleTop avoids pushing a second copy when the destination is
                        // already on top of the inner back stack.
                        launchSingleTop = true
                    }
                },
                onAppNavigate = { onAppNavigate(it) }
            )
        }

        composable<ClanViewNavigationScreen.View>(
            enterTransition = pageEnterTransition,
            exitTransition = pageExitTransition,
            popEnterTransition = pageEnterTransition,
            popExitTransition = pageExitTransition,
        ) {
            ClanViewScreen(
                onAppNavigate = onAppNavigate,
                onClanViewNavigate = { route ->
                    navController.navigate(route) {
                        launchSingleTop = true
                    }
                },
                onBack = {
                    // Opened directly on a clan: nothing to pop, so fall back to the search screen
                    if (navController.previousBackStackEntry == null) {
                        navController.navigate(ClanViewNavigationScreen.Search) {
                            launchSingleTop = true
                        }
                    } else {
                        // When there is a previous entry, popping returns to wherever this clan
                        // was opened from, such as the search screen.
                        navController.popBackStack()
                    }
                },
                paddingValues = paddingValues
            )
        }
    }
}
