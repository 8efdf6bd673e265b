/*
 * Builds a three-tab section: a tab row in the top bar switches a nested NavHost between the
 * season, today and trophy screens. A tab click only navigates the nested controller. Each
 * destination writes its own index into selectedItem when it composes, so the highlight also
 * follows back presses and programmatic navigation. The outer paddingValues and onAppNavigate are
 * passed through to every screen. On Android 12 and later a blurred arc glows behind the tabs, and
 * the Today destination can cover itself with a ChatBan overlay that leads back to Season.
 */
package app.dordanix.v2.presentation.navigation

import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.SeasonScreen
import app.dordanix.v2.presentation.screen.TodayScreen
import app.dordanix.v2.presentation.screen.TrophyScreen
import app.dordanix.v2.presentation.ui.animation.pageEnterTransition
import app.dordanix.v2.presentation.ui.animation.pageExitTransition
import app.dordanix.v2.presentation.ui.component.ChatBan
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.dordaNixColor
import app.dordanix.v2.presentation.ui.theme.mainShape

import coil3.compose.AsyncImage

/**
 * paddingValues supplies only the top inset used to push the tab row below the system bar; the
 * same value is passed to each screen, and onAppNavigate lets those screens reach navigation
 * outside this nested host.
 */
@Composable
fun SeasonNavigation(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    onAppNavigate: (AppNavigationScreen) -> Unit
) {
    // List order fixes the tab indices (Season 0, Today 1, TrophyLine 2), and those numbers are
    // hard-coded again in the destination blocks below, so reordering here means updating them
    // too.
    val items = listOf(
        SeasonNavigationScreen.Season,
        SeasonNavigationScreen.Today,
        SeasonNavigationScreen.TrophyLine
    )

    // A separate controller from the app-level one, so switching tabs never touches the outer back
    // stack.
    val seasonNavController = rememberNavController()
    // Starts at 0 to match the Season start destination; clicks never write it, only composed
    // destinations do.
    val selectedItem = remember { mutableIntStateOf(0) }

    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = paddingValues.calculateTopPadding()),
                contentAlignment = Alignment.TopStart
            ) {
                // Modifier.blur only takes effect on API 31 (S) and newer, so the glow is skipped
                // where it would render as a sharp, unblurred shape.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    Canvas(
                        modifier = Modifier
                            .matchParentSize()
                            .blur(50.dp)
                            .alpha(0.3f)
                            .padding(top = 10.dp)
                    ) {
                        // Compose angles run clockwise from three o'clock, so starting at 180° and
                        // sweeping -150° traces from the left edge down through the bottom to 30°
                        // past three o'clock; useCenter closes it into a wedge filling the canvas
                        // below its 10dp top padding.
                        drawArc(
                            color = dordaNixColor,
                            startAngle = 180f,
                            sweepAngle = -150f,
                            useCenter = true,
                            size = size
                        )
                    }
                }

                // Transparent container and an empty divider let the arc show through with no line
                // under the tabs.
                PrimaryTabRow(
                    selectedTabIndex = selectedItem.intValue,
                    containerColor = Color.Transparent,
                    divider = {}
                ) {
                    items.forEachIndexed { index, screen ->
                        val tabClick: () -> Unit = remember(seasonNavController, screen) {
                            {
                                // Tapping Trophy while on Today pops Today (saving its state) back
                                // to Season and pushes Trophy, giving Season→Trophy; back then
                                // returns to Season, and reopening Today restores its saved state.
                                // launchSingleTop stops a repeat tap on the current tab from
                                // stacking a copy.
                                seasonNavController.navigate(screen) {
                                    launchSingleTop = true
                                    popUpTo(seasonNavController.graph.findStartDestination().id) {
                                        saveState = true
                                    }
                                    restoreState = true
                                }
                            }
                        }

                        // Font size steps in 0.1sp from 16sp down to 8sp until the title fits on
                        // one line; the icon scale animates between 1 and 1.25 over 300ms as
                        // selection changes.
                        Tab(
                            selected = index == selectedItem.intValue,
                            onClick = tabClick,
                            modifier = Modifier.clip(mainShape),
                            text = {
                                BasicText(
                                    text = stringResource(screen.titleRes),
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        color = if (index == selectedItem.intValue) MaterialTheme.colorScheme.primary
                                        else MaterialTheme.colorScheme.secondary.copy(alpha = 0.8f),
                                        textAlign = TextAlign.Center
                                    ),
                                    maxLines = 1,
                                    autoSize = TextAutoSize.StepBased(
                                        minFontSize = 8.sp,
                                        maxFontSize = 16.sp,
                                        stepSize = 0.1.sp
                                    )
                                )
                            },
                            icon = {
                                val selectedItemScale by animateFloatAsState(
                                    targetValue = if (index == selectedItem.intValue) 1.25f else 1f,
                                    animationSpec = tween(300)
                                )

                                when (val it = screen.model) {
                                    is ModelData.Resource -> {
                                        // A 40dp local drawable; scale draws it up to 50dp without
                                        // changing its layout size, so the enlarged icon can
                                        // overflow its slot.
                                        Image(
                                            painter = painterResource(it.resId),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(40.dp)
                                                .scale(selectedItemScale)
                                        )
                                    }

                                    is ModelData.Url -> {
                                        // The URL is loaded asynchronously by Coil into the same
                                        // 40dp box; any other model type falls to the else branch
                                        // and the tab shows no icon.
                                        AsyncImage(
                                            model = it.url,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(40.dp)
                                                .scale(selectedItemScale)
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        )
                    }
                }
            }
        }
    ) { innerPadding ->
        NavHost(
            navController = seasonNavController,
            startDestination = SeasonNavigationScreen.Season,
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding())
        ) {
            // Destinations are declared out of tab order; only the index each one assigns decides
            // which tab lights up.
            composable<SeasonNavigationScreen.Season>(
                enterTransition = pageEnterTransition,
                exitTransition = pageExitTransition,
                popEnterTransition = pageEnterTransition,
                popExitTransition = pageExitTransition
            ) {
                // Written during composition, so the highlight updates only once navigation has
                // actually composed this entry.
                selectedItem.intValue = 0
                SeasonScreen(paddingValues, onAppNavigate)
            }
            composable<SeasonNavigationScreen.TrophyLine>(
                enterTransition = pageEnterTransition,
                exitTransition = pageExitTransition,
                popEnterTransition = pageEnterTransition,
                popExitTransition = pageExitTransition
            ) {
                // Index 2 matches TrophyLine's position in items.
                selectedItem.intValue = 2
                TrophyScreen(paddingValues, onAppNavigate)
            }
            composable<SeasonNavigationScreen.Today>(
                enterTransition = pageEnterTransition,
                exitTransition = pageExitTransition,
                popEnterTransition = pageEnterTransition,
                popExitTransition = pageExitTransition
            ) {
                // Index 1 matches Today's position in items.
                selectedItem.intValue = 1
                // Read once, when this entry first composes: a negative chatPermission starts the
                // ban overlay visible, and a later change in AppState is not picked up by this
                // remembered value.
                val chatBanState = remember { mutableStateOf(AppState.chatPermission < 0) }
                TodayScreen(paddingValues, onAppNavigate)
                // Closing hides the overlay, then navigates with the same options as a tab click,
                // so Today is popped with its state saved and the Season tab becomes highlighted.
                ChatBan(
                    state = chatBanState.value,
                    closeOnClick = {
                        chatBanState.value = false
                        seasonNavController.navigate(SeasonNavigationScreen.Season) {
                            launchSingleTop = true
                            popUpTo(seasonNavController.graph.findStartDestination().id) {
                                saveState = true
                            }
                            restoreState = true
                        }
                    }
                )
            }
        }
    }
}

/**
 * Renders the section with zero padding and a no-op navigation callback inside the app theme.
 */
@Preview(showSystemUi = true)
@Composable
fun SeasonNavigation_Preview() {
    DordaNixTheme {
        SeasonNavigation(onAppNavigate = {})
    }
}
