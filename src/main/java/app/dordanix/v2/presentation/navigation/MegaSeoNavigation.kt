/*
 * Hosts a nested section with its own NavController, a bottom bar and a toast overlay. A bar click
 * either hands control back through onBack or navigates within the nested graph. Each destination
 * writes selectedIndex when it composes, so the bar highlight follows the page actually shown. The
 * global toast flag in AppState drives both the toast and an animated blur on the bar and the page
 * content. One hazeState is shared between the page content, as the haze source, and the bar.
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.MegaSeoEarningScreen
import app.dordanix.v2.presentation.ui.animation.pageEnterTransition
import app.dordanix.v2.presentation.ui.animation.pageExitTransition
import app.dordanix.v2.presentation.ui.component.StyledNavigationBar
import app.dordanix.v2.presentation.ui.component.StyledToast
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

@Composable
fun MegaSeoNavigation(
    onAppNavigate: (AppNavigationScreen) -> Unit,
    onBack: () -> Unit
) {

    // This controller belongs to this composable alone; app-level navigation is reached only
    // through onAppNavigate and onBack.
    val megaSeoNavigationController = rememberNavController()
    // Destinations write this value as they compose, not just on bar clicks, so the highlight
    // stays correct after back navigation or state restore.
    var selectedIndex by remember { mutableIntStateOf(0) }

    // List order fixes the bar indices: Earn is 0 and Back is 1.
    val navigationBarItems = listOf(
        MegaSeoNavigationScreen.Earn,
        MegaSeoNavigationScreen.Back,
    )

    val hazeState = rememberHazeState()

    // Blur the whole screen while a toast notification is shown
    val blurDuration = 800
    // Each flip of the toast flag animates the radius between 0 and 20 dp over 800 ms. The bar and
    // the NavHost share this value, so they blur and clear together.
    val blurRadius = animateDpAsState(
        if (AppState.mainNavigationState.toastNotificationState) 20.dp else 0.dp,
        animationSpec = tween(blurDuration)
    )

    Scaffold(
        bottomBar = {
            StyledNavigationBar(
                items = navigationBarItems,
                selectedIndex = selectedIndex,
                hazeState = hazeState,
                modifier = Modifier.blur(blurRadius.value),
                onItemClick = { item ->
                    when (item) {
                        is MegaSeoNavigationScreen.Back -> onBack()
                        else -> {
                            // launchSingleTop stops a repeat tap on the current item from stacking
                            // a second copy of that page.
                            megaSeoNavigationController.navigate(item) {
                                launchSingleTop = true
                                // Pops everything above the start destination and saves its state,
                                // so switching items never grows the back stack beyond the start
                                // page plus one.
                                popUpTo(megaSeoNavigationController.graph.findStartDestination().id) { saveState = true }
                                // Brings back the saved state of a page when its item is chosen
                                // again.
                                restoreState = true
                            }
                        }
                    }
                }
            )
        },
        content = { innerPadding ->
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // hazeSource registers the page content under the shared hazeState, which is also
                // handed to the bar.
                NavHost(
                    navController = megaSeoNavigationController,
                    startDestination = MegaSeoNavigationScreen.Earn,
                    modifier = Modifier.hazeSource(state = hazeState).blur(blurRadius.value),
                ) {
                    composable<MegaSeoNavigationScreen.Earn>(
                        enterTransition = pageEnterTransition,
                        exitTransition = pageExitTransition,
                        popEnterTransition = pageEnterTransition,
                        popExitTransition = pageExitTransition,
                    ) {
                        selectedIndex = 0
                        BackHandler(enabled = false) {
                            onBack()
                        }
                        // The Scaffold's innerPadding is passed on instead of applied to the Box,
                        // so this screen controls its own inset from the bottom bar.
                        MegaSeoEarningScreen(
                            paddingValues = innerPadding,
                            onAppNavigate = onAppNavigate,
                            onBack = onBack
                        )
                    }
                    composable<MegaSeoNavigationScreen.InProgress>(
                        enterTransition = pageEnterTransition,
                        exitTransition = pageExitTransition,
                        popEnterTransition = pageEnterTransition,
                        popExitTransition = pageExitTransition,
                    ) {
                        selectedIndex = 1
                        BackHandler(enabled = false) {
                            onBack()
                        }
                    }
                }
                // Declared after the NavHost, so it draws on top of it. It sits outside both blur
                // modifiers, so it stays sharp while everything else blurs.
                StyledToast(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(horizontal = 17.dp),
                    state = AppState.mainNavigationState.toastNotificationState,
                    onClick = { }
                )
            }
        }
    )
}
