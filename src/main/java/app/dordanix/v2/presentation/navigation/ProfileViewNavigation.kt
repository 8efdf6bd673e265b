/*
 * Shows a profile view with a bottom bar that switches between a common-info tab and an
 * earning-stats tab, and a third bar item that leaves the view through onBack. A nested NavHost
 * holds the two tabs, and each tab writes its index into the shared selectedItem state when
 * composed, so the bar highlight follows the visible tab. The hazeState is shared too: the host
 * content is its source and the bar receives it. A ChatBan is given a flag that is true when
 * AppState.chatPermission is negative.
 */
package app.dordanix.v2.presentation.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.ProfileViewCommonInfoScreen
import app.dordanix.v2.presentation.screen.ProfileViewStatsScreen
import app.dordanix.v2.presentation.ui.animation.pageEnterTransition
import app.dordanix.v2.presentation.ui.animation.pageExitTransition
import app.dordanix.v2.presentation.ui.component.ChatBan
import app.dordanix.v2.presentation.ui.component.StyledNavigationBar

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

@Composable
fun ProfileViewNavigation(
    onAppNavigate: (AppNavigationScreen) -> Unit,
    onBack: () -> Unit,
    backStackEntry: NavBackStackEntry
) {
    val navController = rememberNavController()
    // Index 0 is CommonInfo and 1 is EarningStats, matching their positions in the list. Back, at
    // index 2, is never stored, because choosing it calls onBack instead of navigating.
    val selectedItem = remember { mutableIntStateOf(0) }

    val navigationBarItems = listOf(
        ProfileViewNavigationScreen.CommonInfo,
        ProfileViewNavigationScreen.EarningStats,
        ProfileViewNavigationScreen.Back
    )

    val hazeState = rememberHazeState()

    Scaffold(
        bottomBar = {
            StyledNavigationBar(navigationBarItems, selectedItem.intValue, hazeState) { selectedItem->
                if (selectedItem is ProfileViewNavigationScreen.Back) {
                    onBack()
                } else {
                    // Popping up to the start destination with saveState, then using restoreState
                    // and launchSingleTop, keeps one copy of each tab. Switching away and back
                    // restores that tab's saved state instead of stacking new entries.
                    navController.navigate(selectedItem) {
                        launchSingleTop = true

                        popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        restoreState = true
                    }
                }
            }
        }
    ) { innerPadding ->
        ProfileViewNavigationHost(
            navController,
            innerPadding,
            backStackEntry,
            onAppNavigate,
            onBack,
            selectedItem,
            hazeState
        )
    }

    ChatBan(AppState.chatPermission < 0, closeOnClick = onBack)
}

@Composable
private fun ProfileViewNavigationHost(
    navController: NavHostController,
    innerPadding: PaddingValues,
    backStackEntry: NavBackStackEntry,
    onAppNavigate: (AppNavigationScreen) -> Unit,
    onBack: () -> Unit,
    selectedItem: MutableIntState,
    hazeState: HazeState
) {
    NavHost(
        navController, ProfileViewNavigationScreen.CommonInfo,
        modifier = Modifier.hazeSource(hazeState)
    ) {
        composable<ProfileViewNavigationScreen.CommonInfo>(
            enterTransition = pageEnterTransition,
            exitTransition = pageExitTransition,
            popEnterTransition = pageEnterTransition,
            popExitTransition = pageExitTransition
        ) {
            // The index is set from inside the destination, so the highlight also follows
            // navigation that did not come from a bar tap.
            selectedItem.intValue = 0
            // System back leaves the whole profile view through onBack rather than popping back to
            // the other tab.
            BackHandler { onBack() }
            ProfileViewCommonInfoScreen(innerPadding, backStackEntry, onAppNavigate, onBack)
        }
        composable<ProfileViewNavigationScreen.EarningStats>(
            enterTransition = pageEnterTransition,
            exitTransition = pageExitTransition,
            popEnterTransition = pageEnterTransition,
            popExitTransition = pageExitTransition
        ) {
            selectedItem.intValue = 1
            BackHandler { onBack() }
            ProfileViewStatsScreen(innerPadding, backStackEntry)
        }
    }
}
