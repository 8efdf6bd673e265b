/*
 * Hosts a two-tab clan section with its own NavController inside a Scaffold whose bottom bar lists
 * Clan, Event and a Back item. Tapping Back calls onBack. Tapping another item navigates the inner
 * NavHost, and each destination writes its tab index into selectedState, so the bar's highlight
 * follows the destination actually shown. A toast is overlaid at the top, and
 * state.toastNotificationState both shows it and drives the blur over the Scaffold.
 */
package app.dordanix.v2.presentation.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.state.MainNavigationScreenState
import app.dordanix.v2.presentation.ui.animation.pageEnterTransition
import app.dordanix.v2.presentation.ui.animation.pageExitTransition
import app.dordanix.v2.presentation.ui.component.StyledMainNotificationLayout
import app.dordanix.v2.presentation.ui.component.StyledNavigationBar
import app.dordanix.v2.presentation.ui.component.StyledToast
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

@Composable
fun ClanNavigation(
    state: MainNavigationScreenState = AppState.mainNavigationState,
    onAppNavigate: (AppNavigationScreen) -> Unit,
    onBack: () -> Unit,
    backStackEntry: NavBackStackEntry
) {

    // This controller is separate from the app-level one, so leaving the section goes through
    // onAppNavigate or onBack instead.
    val navController = rememberNavController()
    // Holds an index into screens (0 for Clan, 1 for Event); Back is never a destination, so it is
    // never selected.
    val selectedState = remember { mutableIntStateOf(0) }
    // The order must match the indices written in each destination below.
    val screens = listOf(
        ClanNavigationScreen.Clan,
        ClanNavigationScreen.Event,
        ClanNavigationScreen.Back
    )
    // When the flag turns true, the radius animates from 0 to 20dp over 800 ms, and it returns to
    // 0 when the flag is cleared.
    val blurRadius by animateDpAsState(if (state.toastNotificationState) 20.dp else 0.dp, tween(800))
    // Shared between the NavHost, marked as the haze source, and the navigation bar.
    val hazeState = rememberHazeState()

    Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
        Scaffold(
            modifier = Modifier.blur(blurRadius),
            bottomBar = {

                StyledNavigationBar(
                    screens,
                    selectedState.intValue,
                    hazeState,
                    onItemClick = { navigationScreen ->
                        if (navigationScreen is ClanNavigationScreen.Back) {
                            // Back exits the section without navigating, so selectedState stays
                            // unchanged.
                            onBack()
                        } else {
                            // Tab switching pops back to the start destination and saves its
                            // state, and launchSingleTop prevents a duplicate entry. For example,
                            // going Clan, then Event, then Clan again leaves a single Clan entry
                            // whose saved state is restored.
                            navController.navigate(navigationScreen) {
                                launchSingleTop = true
                                popUpTo(navController.graph.findStartDestination().id) {
                                    saveState = true
                                }
                                restoreState = true
                            }
                        }
                    }
                )
            }
        ) { innerPadding ->
            NavHost(
                modifier = Modifier.hazeSource(state = hazeState),
                navController = navController,
                startDestination = ClanNavigationScreen.Clan
            ) {
                composable<ClanNavigationScreen.Clan>(
                    enterTransition = pageEnterTransition,
                    exitTransition = pageExitTransition,
                    popEnterTransition = pageEnterTransition,
                    popExitTransition = pageExitTransition
                ) {
                    // This is assigned during composition, so the highlight is corrected even when
                    // Clan is reached by restoring state rather than by a tap.
                    selectedState.intValue = 0
                    // System back from either tab leaves the section instead of popping Event back
                    // to Clan.
                    BackHandler { onBack() }
                    ClanViewNavigation(onAppNavigate, innerPadding, backStackEntry)
                }
                composable<ClanNavigationScreen.Event>(
                    enterTransition = pageEnterTransition,
                    exitTransition = pageExitTransition,
                    popEnterTransition = pageEnterTransition,
                    popExitTransition = pageExitTransition
                ) {
                    selectedState.intValue = 1
                    BackHandler { onBack() }
                    ClanEventNavigation(onAppNavigate, innerPadding)
                }
            }
        }
        // The toast is drawn after the Scaffold inside the Box, so it sits on top and is not
        // blurred, because the blur applies only to the Scaffold.
        StyledToast(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 17.dp),
            state = state.toastNotificationState,
            onClick = { }
        ) {
            StyledMainNotificationLayout(
                onClickAction = { },
                title = "Level Up!",
                description = stringResource(AppState.mainNavigationState.toastTextRes)
            )
        }
    }
}
