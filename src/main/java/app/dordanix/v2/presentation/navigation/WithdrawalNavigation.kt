/*
 * Hosts a two-tab withdrawal flow, orders and order history, inside a Scaffold whose bottom bar
 * has a third Back item that leaves the flow through onBack. Tapping either tab navigates the
 * local NavHost. The bar's highlighted index is written by whichever destination is composing, not
 * by the click handler, so it follows the shown screen however it was reached. One haze state is
 * shared: the NavHost is its source and the bar receives it.
 */
package app.dordanix.v2.presentation.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.dordanix.v2.presentation.screen.OrderHistoryScreen
import app.dordanix.v2.presentation.screen.OrderScreen
import app.dordanix.v2.presentation.ui.animation.pageEnterTransition
import app.dordanix.v2.presentation.ui.animation.pageExitTransition
import app.dordanix.v2.presentation.ui.component.StyledNavigationBar
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

@Composable
fun WithdrawalNavigation(
    onBack: () -> Unit,
    onAppNavigate: (AppNavigationScreen) -> Unit,
) {
    val navController = rememberNavController()
    // Starts at 0 to match the start destination; only the destination bodies below change it.
    var selectedBottomNavigationIndex by remember { mutableIntStateOf(0) }
    // Order matters: OrderScreen and HistoryScreen must sit at indices 0 and 1, the values their
    // destinations assign. Back at index 2 is never selected.
    val bottomNavigationItems = listOf(
        WithdrawalNavigationScreen.OrderScreen,
        WithdrawalNavigationScreen.HistoryScreen,
        WithdrawalNavigationScreen.Back
    )
    val navigationBarState = rememberHazeState()

    Scaffold(
        bottomBar = {
            StyledNavigationBar(
                items = bottomNavigationItems,
                selectedIndex = selectedBottomNavigationIndex,
                hazeState = navigationBarState,
                onItemClick = { item ->
                    when (item) {
                        is WithdrawalNavigationScreen.Back -> {
                            onBack()
                        }
                        else -> {
                            navController.navigate(item) {
                                launchSingleTop = true
                                // Popping to the start destination with saveState keeps the back
                                // stack to the start plus at most one tab. restoreState brings
                                // back a tab's saved state, and launchSingleTop stops a repeat tap
                                // from stacking a copy.
                                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                                restoreState = true
                            }
                        }
                    }

                }
            )
        }
    ) { innerPadding ->
        NavHost(
            modifier = Modifier.hazeSource(state = navigationBarState),
            navController = navController,
            startDestination = WithdrawalNavigationScreen.OrderScreen
        ) {
            composable<WithdrawalNavigationScreen.OrderScreen>(
                enterTransition = pageEnterTransition,
                exitTransition = pageExitTransition,
                popEnterTransition = pageEnterTransition,
                popExitTransition = pageExitTransition
            ) {
                // Set during composition, so the highlight also stays correct after a restore or a
                // return from another screen.
                selectedBottomNavigationIndex = 0
                // System back from either tab exits the whole flow rather than popping to
                // OrderScreen.
                BackHandler { onBack() }
                OrderScreen(
                    innerPadding = innerPadding,
                    onAppNavigate = onAppNavigate
                )
            }
            composable<WithdrawalNavigationScreen.HistoryScreen>(
                enterTransition = pageEnterTransition,
                exitTransition = pageExitTransition,
                popEnterTransition = pageEnterTransition,
                popExitTransition = pageExitTransition
            ) {
                selectedBottomNavigationIndex = 1
                BackHandler { onBack() }
                OrderHistoryScreen(
                    onAppNavigate = onAppNavigate,
                    innerPadding = innerPadding,
                )
            }
        }
    }
}
