/*
 * Hosts the app's main tabbed area, a Scaffold whose bottom bar switches among five destinations
 * in its own NavHost, with dialogs, a VPN hint and a toast layered over it. Display flags come in
 * through MainNavigationScreenState, and dismissals go back out as MainNavigationScreenEvent
 * through onEvent. Requests to leave this area go out through onAppNavigate. Two effects run once
 * on entry: one asks for the notification permission, and one forwards AppState.navigationEvent to
 * onAppNavigate. A single HazeState links the NavHost, as source, to the update banner and the
 * bar, as effects, so both blur the content scrolling beneath them.
 */
package app.dordanix.v2.presentation.navigation

import android.Manifest
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.EarningScreen
import app.dordanix.v2.presentation.screen.PartnerScreen
import app.dordanix.v2.presentation.screen.ProfileScreen
import app.dordanix.v2.presentation.screen.state.MainNavigationScreenEvent
import app.dordanix.v2.presentation.screen.state.MainNavigationScreenState
import app.dordanix.v2.presentation.ui.animation.pageEnterTransition
import app.dordanix.v2.presentation.ui.animation.pageExitTransition
import app.dordanix.v2.presentation.ui.component.ClanRecDialog
import app.dordanix.v2.presentation.ui.component.Image35
import app.dordanix.v2.presentation.ui.component.SeriesNewDialog
import app.dordanix.v2.presentation.ui.component.SeriesNullDialog
import app.dordanix.v2.presentation.ui.component.SeriesPromotionDialog
import app.dordanix.v2.presentation.ui.component.SocialNetDialog
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledNavigationBar
import app.dordanix.v2.presentation.ui.component.StyledToast
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton
import app.dordanix.v2.presentation.ui.component.VpnHint
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.updateColor
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials
import dev.chrisbanes.haze.rememberHazeState

/**
 * The defaults bind state and events to AppState, so a call with no arguments, as in the preview,
 * still works. The onAppNavigate default is a no-op, so any navigation request is dropped unless
 * the caller passes a handler.
 */
@Composable
fun MainNavigation(
    modifier: Modifier = Modifier,
    state: MainNavigationScreenState = AppState.mainNavigationState,
    onEvent: (MainNavigationScreenEvent) -> Unit = AppState::onMainNavigationEvent,
    onAppNavigate: (AppNavigationScreen) -> Unit = {}
) {
    // This controller only switches between the five tabs below; every other destination is
    // reached through onAppNavigate.
    val navController = rememberNavController()
    // The same HazeState is passed to hazeSource on the NavHost and to hazeEffect on the banner
    // and StyledNavigationBar, so the blur samples the tab content.
    val hazeState = rememberHazeState()
    val activity = LocalActivity.current
    // The launcher is registered during composition so the LaunchedEffect below can launch it. The
    // granted or denied result is stored in AppState.
    val postNotificationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            AppState.setPostNotificationPermissionGrantedStatus(isGranted)
        }
    )
    // This holds the index into items of the highlighted tab. It starts at 0 to match the
    // EarningScreen start destination, and each destination block overwrites it when shown.
    var selectedItem by remember { mutableIntStateOf(0) }

    // Keyed on Unit, this runs once each time MainNavigation enters composition, not on
    // recomposition. AppState decides from the activity whether a request is needed.
    LaunchedEffect(Unit) {
        if (AppState.needToRequestPostNotificationPermission(activity)) {
            postNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // collect suspends for as long as this composable stays in composition, so it runs in its own
    // effect. It is cancelled when the composable leaves.
    LaunchedEffect(Unit) {
        AppState.navigationEvent.collect { event ->
            onAppNavigate(event)
        }
    }

    // The order must match the indexes 0 to 4 assigned in the destination blocks, because the bar
    // highlights items[selectedItem].
    val items = listOf(
        MainNavigationScreen.EarningScreen,
        MainNavigationScreen.PartnerScreen,
        MainNavigationScreen.RaffleScreen,
        MainNavigationScreen.SeasonScreen,
        MainNavigationScreen.ProfileScreen
    )
    // Blur the content while any dialog or the toast is shown
    val blur by animateDpAsState(
        (if (
                state.clanRecBottomSheetState ||
                        state.toastNotificationState ||
                        state.seriesPromotionBottomSheetState ||
                        state.seriesNewBottomSheetState ||
                        state.seriesNullBottomSheetState ||
                        state.socialNetDialogState
                ) 20 else 0).dp,
        tween(800)
    )

    // Each dialog shows or hides from its own boolean flag and reports dismissal as an event.
    // remember(onEvent) keeps each lambda the same across recompositions until onEvent changes.
    SocialNetDialog(
        state = state.socialNetDialogState,
        onDismiss = remember(onEvent) { { onEvent(MainNavigationScreenEvent.DismissSocialNetDialog) } }
    )

    SeriesPromotionDialog(
        state = state.seriesPromotionBottomSheetState,
        onDismissRequest = remember(onEvent) { { onEvent(MainNavigationScreenEvent.DismissSeriesPromotionDialog) } }
    )

    SeriesNewDialog(
        state = state.seriesNewBottomSheetState,
        onDismissRequest = remember(onEvent) { { onEvent(MainNavigationScreenEvent.DismissSeriesNewDialog) } }
    )

    SeriesNullDialog(
        state = state.seriesNullBottomSheetState,
        onDismissRequest = remember(onEvent) { { onEvent(MainNavigationScreenEvent.DismissSeriesNullDialog) } }
    )

    // The clan and its pictures are read from AppState.clanRec, not from state, so both are null
    // when clanRec is. Tapping the clan navigates out with its id.
    ClanRecDialog(
        state = state.clanRecBottomSheetState,
        onDismiss = remember(onEvent) { { onEvent(MainNavigationScreenEvent.DismissClanRecDialog) } },
        clan = AppState.clanRec?.clan,
        randomPics = AppState.clanRec?.randomPics,
        clanOnClick = remember(onAppNavigate) {
            { id -> onAppNavigate(AppNavigationScreen.ClanNavigation(id)) }
        }
    )

    // Children are stacked in order, so the VpnHint and the toast draw over the Scaffold and are
    // not blurred with it.
    Box(contentAlignment = Alignment.TopStart) {
        // The blur animates to 20 dp over 800 ms while any dialog or the toast is shown, and back
        // to 0 when all are gone. vpnHintState is not part of that condition.
        Scaffold(
            modifier = Modifier.blur(blur),
            bottomBar = {
                Column(Modifier, horizontalAlignment = Alignment.Start) {
                    // The banner and its spacer only appear when an update is available. Tapping
                    // the banner asks the caller to open UpdateApp.
                    if (state.updateAvailable) {
                        // The modifier order matters here. clip comes before hazeEffect, so the
                        // blur is rounded. The marquee scrolls without needing focus, starting
                        // after 1 s and pausing 5 s between runs. The last padding sits inside
                        // both the clickable area and the scroll.
                        Row(
                            Modifier
                                .padding(horizontal = 20.dp)
                                .clip(RoundedCornerShape(100))
                                .fillMaxWidth()
                                .hazeEffect(state = hazeState, style = HazeMaterials.thin(updateColor))
                                .clickable(onClick = remember(onAppNavigate) { { onAppNavigate(AppNavigationScreen.UpdateApp()) } })
                                .basicMarquee(
                                    animationMode = MarqueeAnimationMode.Immediately,
                                    repeatDelayMillis = 5_000,
                                    initialDelayMillis = 1_000
                                )
                                .padding(horizontal = 17.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image35(painter = painterResource(R.drawable.update_ic))
                            Spacer7H()
                            TextForTitleInButton(
                                text = stringResource(R.string.pavloffme_797),
                                color = Color.White
                            )
                        }
                        Spacer7V()
                    }

                    // Taps navigate the local controller. The highlight changes only when the
                    // destination block runs and sets selectedItem.
                    StyledNavigationBar(
                        items = items,
                        selectedIndex = selectedItem,
                        hazeState = hazeState,
                        onItemClick = remember(navController) {
                            { item ->
                                navController.navigate(item) {
                                    // Tapping the tab that is already on top does not push a
                                    // second copy of it.
                                    launchSingleTop = true
                                    // Popping to the start destination keeps the stack at the
                                    // start tab plus at most one other tab. saveState keeps the
                                    // popped tab's state.
                                    popUpTo(navController.graph.findStartDestination().id) {
                                        saveState = true
                                    }
                                    // Reselecting a tab brings back the state saved when it was
                                    // popped.
                                    restoreState = true
                                }
                            }
                        }
                    )
                }
            }
        ) { padding ->
            NavHost(
                navController = navController,
                startDestination = MainNavigationScreen.EarningScreen,
                modifier = modifier.hazeSource(hazeState)
            ) {
                // Each destination gets the Scaffold's padding so its content clears the bottom
                // bar. popEnterTransition is not given, so it falls back to enterTransition.
                composable<MainNavigationScreen.EarningScreen>(
                    enterTransition = pageEnterTransition,
                    exitTransition = pageExitTransition,
                    popExitTransition = pageExitTransition,
                ) {
                    // Setting the index here, rather than in onItemClick, keeps the bar in sync
                    // after back navigation and state restore as well as taps.
                    selectedItem = 0

                    EarningScreen(
                        contentPadding = padding,
                        onNavigateTo = remember(onAppNavigate) { { screen -> onAppNavigate(screen) } }
                    )
                }
                composable<MainNavigationScreen.PartnerScreen>(
                    enterTransition = pageEnterTransition,
                    exitTransition = pageExitTransition,
                    popExitTransition = pageExitTransition,
                ) {
                    selectedItem = 1

                    PartnerScreen(
                        paddingValues = padding,
                        onAppNavigateTo = remember(onAppNavigate) { { screen -> onAppNavigate(screen) } }
                    )
                }
                // The RaffleScreen route, index 2, shows ContestNavigation and forwards its
                // navigation requests out unchanged.
                composable<MainNavigationScreen.RaffleScreen>(
                    enterTransition = pageEnterTransition,
                    exitTransition = pageExitTransition,
                    popExitTransition = pageExitTransition,
                ) {
                    selectedItem = 2

                    ContestNavigation(
                        paddingValues = padding,
                        onAppNavigate = remember(onAppNavigate) { { navigateTo -> onAppNavigate(navigateTo) } }
                    )
                }
                // The SeasonScreen route, index 3, shows SeasonNavigation and forwards its
                // navigation requests out the same way.
                composable<MainNavigationScreen.SeasonScreen>(
                    enterTransition = pageEnterTransition,
                    exitTransition = pageExitTransition,
                    popExitTransition = pageExitTransition,
                ) {
                    selectedItem = 3

                    SeasonNavigation(
                        paddingValues = padding,
                        onAppNavigate = remember(onAppNavigate) { { navigateTo -> onAppNavigate(navigateTo) } }
                    )
                }
                composable<MainNavigationScreen.ProfileScreen>(
                    enterTransition = pageEnterTransition,
                    exitTransition = pageExitTransition,
                    popExitTransition = pageExitTransition,
                ) {
                    selectedItem = 4

                    ProfileScreen(
                        paddingValues = padding,
                        onAppNavigateTo = remember(onAppNavigate) { { screen -> onAppNavigate(screen) } }
                    )
                }
            }
        }

        // The hint is driven by vpnHintState, and closing it sends VpnHintCloseOnClick.
        VpnHint(
            state = state.vpnHintState,
            onClose = remember(onEvent) { { onEvent(MainNavigationScreenEvent.VpnHintCloseOnClick) } }
        )

        // The toast is the top layer, aligned to the top centre. Its onClick is empty, so taps on
        // it have no effect.
        StyledToast(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 17.dp),
            state = state.toastNotificationState,
            onClick = {}
        )
    }
}

@Composable
@Preview(showSystemUi = true)
fun MainNavigationPreview() {
    // The preview relies on the default arguments, so it reads from AppState and its navigation
    // requests go nowhere.
    DordaNixTheme {
        MainNavigation()
    }
}
