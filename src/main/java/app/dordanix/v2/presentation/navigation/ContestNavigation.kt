/*
 * Builds a tabbed contest section in which a tab row in the Scaffold's top bar drives a nested
 * NavHost. Tapping a tab only navigates. Each destination then writes its own index into the
 * shared selectedTabIndex when it composes, so the highlight follows whichever screen is shown,
 * including after back navigation. The list always holds three tabs, plus a Lottery tab when
 * AppState.accountStatus is true. Screens get the caller's padding, and all but Lottery pass
 * app-level navigation requests up through onAppNavigate.
 */
package app.dordanix.v2.presentation.navigation

import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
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
import app.dordanix.v2.presentation.screen.ChampScreen
import app.dordanix.v2.presentation.screen.LotteryScreen
import app.dordanix.v2.presentation.screen.RaffleScreen
import app.dordanix.v2.presentation.screen.RefBattleScreen
import app.dordanix.v2.presentation.ui.animation.pageEnterTransition
import app.dordanix.v2.presentation.ui.animation.pageExitTransition
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.dordaNixColor
import app.dordanix.v2.presentation.ui.theme.mainShape

/**
 * Hosts the contest tabs; paddingValues supplies the top inset for the tab row and is passed
 * unchanged to every screen, while onAppNavigate receives screens requested from inside the tabs.
 */
@Composable
fun ContestNavigation(
    paddingValues: PaddingValues = PaddingValues(
        0.dp
    ),
    onAppNavigate: (AppNavigationScreen) -> Unit
) {
    // Remembered controller for this nested graph, so its back stack and saved tab states persist
    // across recompositions.
    val controller = rememberNavController()
    // Rebuilt on every recomposition; list order is the tab index, so RefBattle is 0, Champ 1,
    // Contest 2 and Lottery 3, matching the values the destinations below write into
    // selectedTabIndex.
    val items = mutableListOf(
        ContestNavigationScreen.RefBattle,
        ContestNavigationScreen.Champ,
        ContestNavigationScreen.Contest
    )

    // Lottery is appended last so its index stays 3. When the flag is false only three tabs show,
    // yet the Lottery route remains registered in the NavHost.
    if (AppState.accountStatus) {
        items.add(ContestNavigationScreen.Lottery)
    }

    // Starts at 0 to match the start destination items[0]; tab clicks never change it, so the
    // highlight moves only once the target destination composes.
    val selectedTabIndex = remember { mutableIntStateOf(0) }

    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = paddingValues.calculateTopPadding()
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Blur only takes effect from Android 12 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Soft glow behind the tabs: a filled wedge from 180 degrees swept back 150 to
                    // 30 degrees, sized to the box, blurred by 50dp and drawn at 30% alpha. The
                    // padding comes after blur and alpha in the chain, so it shifts the drawn area
                    // down by 10dp.
                    Canvas(
                        modifier = Modifier
                            .matchParentSize()
                            .blur(50.dp)
                            .alpha(0.3f)
                            .padding(
                                top = 10.dp
                            ),
                        onDraw = {
                            drawArc(
                                color = dordaNixColor,
                                startAngle = 180f,
                                sweepAngle = -150f,
                                useCenter = true,
                                size = size
                            )
                        }
                    )
                }

                // Transparent row with no divider, so the glow shows through; the indicator
                // position comes from selectedTabIndex.
                PrimaryTabRow(
                    selectedTabIndex = selectedTabIndex.intValue,
                    containerColor = Color.Transparent,
                    divider = {},
                    tabs = {
                        items.forEachIndexed { index, item ->
                            Tab(
                                selected = selectedTabIndex.intValue == index,
                                onClick = {
                                    controller.navigate(item) {
                                        // Tapping the current tab does not stack a second copy of
                                        // the same screen.
                                        launchSingleTop = true
                                        // Pops back to the graph's start before each tab switch,
                                        // keeping the stack one tab deep. For example, RefBattle
                                        // then Champ then Contest leaves RefBattle under Contest,
                                        // so Back returns to RefBattle.
                                        popUpTo(
                                            controller.graph.findStartDestination().id
                                        ) {
                                            // Screens popped by a tab switch keep their saved
                                            // state instead of being discarded.
                                            saveState = true
                                        }
                                        // Returning to a tab restores the state saved when it was
                                        // popped, so it does not start fresh.
                                        restoreState = true
                                    }
                                },
                                modifier = Modifier.clip(
                                    shape = mainShape
                                ),
                                text = {
                                    BasicText(
                                        text = stringResource(
                                            item.titleRes
                                        ),
                                        style = MaterialTheme.typography.bodyMedium.copy(
                                            color = if (selectedTabIndex.intValue == index) {
                                                // The selected label uses the primary colour. The
                                                // label's step-based auto size shrinks its single
                                                // line from 16sp down to 8sp in 0.1sp steps until it
                                                // fits.
                                                MaterialTheme.colorScheme.primary
                                            } else {
                                                // Unselected labels use the secondary colour at 80%
                                                // alpha.
                                                MaterialTheme.colorScheme.secondary.copy(
                                                    alpha = 0.8f
                                                )
                                            },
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
                                    val scale = animateFloatAsState(
                                        targetValue = if (selectedTabIndex.intValue == index) {
                                            // The selected icon animates to 1.25 times its size
                                            // over 300 ms. Because scale is applied after size,
                                            // layout still reserves 40dp while the icon draws at
                                            // about 50dp.
                                            1.25f
                                        } else {
                                            // Every other tab animates back to normal size with
                                            // the same tween.
                                            1f
                                        },
                                        animationSpec = tween(
                                            durationMillis = 300
                                        )
                                    )

                                    Image(
                                        painter = painterResource(
                                            id = item.picRes
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(
                                                size = 40.dp
                                            )
                                            .scale(
                                                scale = scale.value
                                            )
                                    )
                                }
                            )
                        }
                    }
                )
            }
        },
        content = { innerPadding ->
            NavHost(
                navController = controller,
                startDestination = items[0],
                modifier = Modifier.padding(
                    top = innerPadding.calculateTopPadding()
                )
            ) {
                // Each destination writes its tab index on composition. This is how back presses
                // and restored states update the highlight without any click.
                composable<ContestNavigationScreen.RefBattle>(
                    enterTransition = pageEnterTransition,
                    exitTransition = pageExitTransition,
                    popExitTransition = pageExitTransition
                ) {
                    // Must equal RefBattle's position in items; a mismatch would highlight the
                    // wrong tab.
                    selectedTabIndex.intValue = 0
                    // The lambda passes screen requests from the child straight to the caller.
                    RefBattleScreen(paddingValues, { screen -> onAppNavigate(screen) })
                }

                composable<ContestNavigationScreen.Champ>(
                    enterTransition = pageEnterTransition,
                    exitTransition = pageExitTransition,
                    popExitTransition = pageExitTransition
                ) {
                    // Index 1 matches Champ's position in items.
                    selectedTabIndex.intValue = 1
                    ChampScreen(paddingValues, { screen -> onAppNavigate(screen) })
                }

                composable<ContestNavigationScreen.Contest>(
                    enterTransition = pageEnterTransition,
                    exitTransition = pageExitTransition,
                    popExitTransition = pageExitTransition
                ) {
                    // The Contest route shows RaffleScreen and marks the third tab.
                    selectedTabIndex.intValue = 2
                    RaffleScreen(paddingValues, { screen -> onAppNavigate(screen) })
                }

                // Reachable only through the tab that exists when accountStatus is true.
                composable<ContestNavigationScreen.Lottery>(
                    enterTransition = pageEnterTransition,
                    exitTransition = pageExitTransition,
                    popExitTransition = pageExitTransition
                ) {
                    // Index 3 holds only when Lottery is the fourth item, which the conditional
                    // add guarantees.
                    selectedTabIndex.intValue = 3
                    // Gets only the padding, so it cannot send app-level navigation requests.
                    LotteryScreen(paddingValues)
                }
            }
        }
    )
}

/**
 * Preview with the default zero padding; whether a Lottery tab appears depends on AppState at
 * render time.
 */
@Preview(showBackground = true)
@Composable
fun ContestNavigation_Preview() {
    DordaNixTheme {
        // The trailing empty lambda fills onAppNavigate, so tab screens' navigation requests do
        // nothing here.
        ContestNavigation {}
    }
}
