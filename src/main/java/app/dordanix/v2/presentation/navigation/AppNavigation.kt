/*
 * Builds the app's top-level navigation graph in Compose as one NavHost. The host starts at the
 * Routing destination and has one composable entry per type-safe AppNavigationScreen route. Each
 * entry gives its screen, or a nested navigation host, callbacks that either navigate forward
 * through the shared navController or pop its back stack. A remembered flag records when Routing
 * was reached with a non-empty context, and while it is set, back from ProfileView finishes the
 * activity instead of popping. Settings-style screens slide in and out, while nested navigation
 * hosts use the other transition pair.
 */
package app.dordanix.v2.presentation.navigation

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import app.dordanix.v2.presentation.screen.DordaNixIdScreen
import app.dordanix.v2.presentation.screen.DordaNixIdSettingsScreen
import app.dordanix.v2.presentation.screen.AlertHistoryScreen
import app.dordanix.v2.presentation.screen.BuyDordaNixVpnScreen
import app.dordanix.v2.presentation.screen.ClanSettingsScreen
import app.dordanix.v2.presentation.screen.CreateClanScreen
import app.dordanix.v2.presentation.screen.CurrencySettingsScreen
import app.dordanix.v2.presentation.screen.GlobalChatScreen
import app.dordanix.v2.presentation.screen.KycScreen
import app.dordanix.v2.presentation.screen.LanguageSettingsScreen
import app.dordanix.v2.presentation.screen.LoginScreen
import app.dordanix.v2.presentation.screen.MegaSeoTaskViewScreen
import app.dordanix.v2.presentation.screen.MultiAccountScreen
import app.dordanix.v2.presentation.screen.OGCommentsScreen
import app.dordanix.v2.presentation.screen.OGModerationScreen
import app.dordanix.v2.presentation.screen.GenderAndAgeScreen
import app.dordanix.v2.presentation.screen.OGPostEditorScreen
import app.dordanix.v2.presentation.screen.PollScreen
import app.dordanix.v2.presentation.screen.PremiumPassScreen
import app.dordanix.v2.presentation.screen.ProfileStatsScreen
import app.dordanix.v2.presentation.screen.RefCodeScreen
import app.dordanix.v2.presentation.screen.RoutingScreen
import app.dordanix.v2.presentation.screen.UpdateAppScreen
import app.dordanix.v2.presentation.screen.WebViewScreen
import app.dordanix.v2.presentation.screen.WithdrawalScreen
import app.dordanix.v2.presentation.ui.animation.otherNavigationEnter
import app.dordanix.v2.presentation.ui.animation.otherNavigationExit
import app.dordanix.v2.presentation.ui.animation.slideEnterTransition
import app.dordanix.v2.presentation.ui.animation.slideExitTransition

/**
 * Prefix for the deep link URI patterns registered below; only the Routing entry registers one.
 * Because Routing() is built without arguments, its fields have defaults, and navDeepLink turns
 * such fields into query parameters appended to "$BASE_DEEP_LINK/routing".
 */
const val BASE_DEEP_LINK = "https://links.rewards.example"

@Composable
fun AppNavigation(modifier: Modifier = Modifier) {
    // Remembered across recompositions, and every callback below captures this same instance, so
    // all top-level moves share one back stack. Nested hosts such as MainNavigation get lambdas
    // rather than the controller itself.
    val navController = rememberNavController()

    // true while the routing deep link was opened with a non-empty context
    val isRouteOpen = remember { mutableStateOf(false) }
    // May be null when the composition is not hosted in an activity; the ?. call in ProfileView's
    // back handler then skips finishing.
    val activity = LocalActivity.current

    // The background is chained after the caller's modifier, so the caller's size and padding
    // modifiers come before it in the chain.
    NavHost(
        navController = navController, startDestination = AppNavigationScreen.Routing(),
        modifier = modifier
            .background(MaterialTheme.colorScheme.background),
    ) {
        composable<AppNavigationScreen.Routing>(
            deepLinks = listOf(
                navDeepLink<AppNavigationScreen.Routing>(
                    basePath = "$BASE_DEEP_LINK/routing"
                )
            )
        ) {
            // Decodes this back stack entry's arguments, including any taken from a deep link,
            // into the typed Routing route.
            val route = it.toRoute<AppNavigationScreen.Routing>()
            // Recomputed each time this entry composes, so an entry whose context is empty clears
            // a flag set earlier. The flag is read only by ProfileView's back handler.
            isRouteOpen.value =
                route.context.isNotEmpty()

            // RoutingScreen picks the destination itself and hands it back here. The options below
            // make that jump replace whatever sits above the start destination.
            RoutingScreen { destinationBy ->
                navController.navigate(destinationBy) {
                    // Prevents stacking a second copy of the destination if it is already on top.
                    launchSingleTop = true
                    // Pops every entry above the start destination. Routing itself stays, because
                    // popUpTo is not inclusive by default.
                    popUpTo(navController.graph.findStartDestination().id) {
                        // The states of the popped entries are saved, so they can be brought back
                        // by a later navigation that restores state.
                        saveState = true
                    }
                    // If the destination's state was saved by an earlier popUpTo with saveState,
                    // it is restored instead of being created fresh.
                    restoreState = true
                }
            }
        }
        composable<AppNavigationScreen.Login> {
            // Only launchSingleTop is set, so Login remains on the stack beneath the screen it
            // opens, and back from there returns to Login.
            LoginScreen { route ->
                navController.navigate(route) { launchSingleTop = true }
            }
        }
        composable<AppNavigationScreen.DordaNixId> {
            DordaNixIdScreen { route ->
                navController.navigate(route) { launchSingleTop = true }
            }
        }

        // All four transitions use the same slide animations, so pushing and popping this screen
        // animate alike. The same pattern repeats for the other settings-style entries.
        composable<AppNavigationScreen.DordaNixIdSettings>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition,
        ) {
            // This screen receives both a forward callback and an explicit back callback that pops
            // the shared stack.
            DordaNixIdSettingsScreen(
                onAppNavigate = { route ->
                    navController.navigate(route) { launchSingleTop = true }
                },
                onBack = { navController.popBackStack() }
            )
        }

        composable<AppNavigationScreen.GenderAndAgeSettings>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition,
        ) {
            // No callbacks are passed, so leaving this screen depends on the NavHost's own
            // handling of system back, which pops the stack.
            GenderAndAgeScreen()
        }

        composable<AppNavigationScreen.LanguageSettings>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition,
        ) {
            // Back is the only exit offered here, and it pops to whichever entry opened this
            // screen.
            LanguageSettingsScreen(
                onBack = { navController.popBackStack() }
            )
        }

        composable<AppNavigationScreen.CurrencySettings>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition,
        ) {
            CurrencySettingsScreen(
                onBack = { navController.popBackStack() }
            )
        }

        composable<AppNavigationScreen.RefCodeInput> {
            // Unlike the other forward callbacks, this navigate call sets no launchSingleTop.
            // Navigating twice to the same route therefore stacks two entries.
            RefCodeScreen(onNavigateTo = { navController.navigate(it) })
        }
        composable<AppNavigationScreen.MainNavigation> {
            // The main screen gets only a forward callback, and system back from it pops the
            // top-level stack.
            MainNavigation { route ->
                navController.navigate(route) { launchSingleTop = true }
            }
        }
        composable<AppNavigationScreen.ProfileStats>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition,
        ) {
            // This screen can both go back and open further top-level routes, each with
            // launchSingleTop.
            ProfileStatsScreen(
                onBack = { navController.popBackStack() },
                onAppNavigateTo = { route -> navController.navigate(route) { launchSingleTop = true } }
            )
        }

        composable<AppNavigationScreen.UpdateApp>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition,
        ) {
            // Only a back callback is passed, so this screen cannot open other top-level routes
            // through this graph.
            UpdateAppScreen(
                onBack = { navController.popBackStack() },
            )
        }

        composable<AppNavigationScreen.AlertHistory>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition,
        ) {
            // The forward callback is passed under the name navigate, but it behaves like the
            // onAppNavigate callbacks elsewhere.
            AlertHistoryScreen(
                onBack = { navController.popBackStack() },
                navigate = { route -> navController.navigate(route) { launchSingleTop = true } }
            )
        }
        // Nested navigation hosts use the otherNavigation transition pair instead of slides, and
        // so do the ProfileView, ClanNavigation and MegaSeo entries.
        composable<AppNavigationScreen.WithdrawalNavigation>(
            enterTransition = otherNavigationEnter,
            exitTransition = otherNavigationExit,
            popEnterTransition = otherNavigationEnter,
            popExitTransition = otherNavigationExit
        ) {
            // The nested withdrawal host receives callbacks for leaving to the top-level graph,
            // both backward and forward.
            WithdrawalNavigation(
                onBack = { navController.popBackStack() },
                onAppNavigate = { route -> navController.navigate(route) { launchSingleTop = true } }
            )
        }
        // The lambda's back stack entry is forwarded below, so the nested host works with this
        // destination's entry and its arguments.
        composable<AppNavigationScreen.ProfileView>(
            enterTransition = otherNavigationEnter,
            exitTransition = otherNavigationExit,
            popEnterTransition = otherNavigationEnter,
            popExitTransition = otherNavigationExit
        ) { navBackStackEntry ->
            ProfileViewNavigation(
                onAppNavigate = { route ->
                    navController.navigate(route) { launchSingleTop = true }
                },
                onBack = {
                    // if user has Deep Link open then app close
                    if (isRouteOpen.value) {
                        // Example: a deep link opens Routing with a non-empty context, so the flag
                        // is true, and Routing then navigates to ProfileView. Back here closes the
                        // activity rather than returning to Routing.
                        activity?.finish()
                        // Cleared so that, if the activity is null and nothing was finished, the
                        // next back press takes the pop branch.
                        isRouteOpen.value = false
                    } else {
                        // Without an open deep link, back returns to the entry beneath
                        // ProfileView.
                        navController.popBackStack()
                    }
                },
                backStackEntry = navBackStackEntry,
            )
        }
        // This nested host also receives its own back stack entry, alongside forward and back
        // callbacks.
        composable<AppNavigationScreen.ClanNavigation>(
            enterTransition = otherNavigationEnter,
            exitTransition = otherNavigationExit,
            popEnterTransition = otherNavigationEnter,
            popExitTransition = otherNavigationExit
        ) { navBackStackEntry ->
            ClanNavigation(
                onAppNavigate = { route -> navController.navigate(route) { launchSingleTop = true } },
                onBack = { navController.popBackStack() },
                backStackEntry = navBackStackEntry
            )
        }
        composable<AppNavigationScreen.PremiumPass>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition
        ) {
            // The remaining slide-animated screens mostly take only a back callback that pops the
            // shared stack.
            PremiumPassScreen(
                onBack = { navController.popBackStack() },
            )
        }
        composable<AppNavigationScreen.ClanSettings>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition
        ) {
            ClanSettingsScreen(
                onBack = { navController.popBackStack() },
            )
        }
        composable<AppNavigationScreen.CreateClan>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition
        ) {
            CreateClanScreen(
                onBack = { navController.popBackStack() },
            )
        }
        composable<AppNavigationScreen.MegaSeo>(
            enterTransition = otherNavigationEnter,
            exitTransition = otherNavigationExit,
            popEnterTransition = otherNavigationEnter,
            popExitTransition = otherNavigationExit
        ) {
            // This nested host is given callbacks for navigating forward and for popping the
            // top-level stack.
            MegaSeoNavigation(
                onAppNavigate = { route -> navController.navigate(route) { launchSingleTop = true } },
                onBack = { navController.popBackStack() }
            )
        }
        composable<AppNavigationScreen.MegaSeoTaskView>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition
        ) {
            // The task view gets only a back callback, so returning pops to the entry beneath it.
            MegaSeoTaskViewScreen(
                onBack = { navController.popBackStack() },
            )
        }
        composable<AppNavigationScreen.Withdrawal>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition
        ) {
            WithdrawalScreen(
                onBack = { navController.popBackStack() },
            )
        }
        // No transitions are given, so this entry uses the NavHost's default animations.
        composable<AppNavigationScreen.MultiAccount> {
            MultiAccountScreen(
                onBack = { navController.popBackStack() },
            )
        }
        composable<AppNavigationScreen.Poll>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition
        ) {
            PollScreen(
                onBack = { navController.popBackStack() },
            )
        }
        composable<AppNavigationScreen.Kyc>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition
        ) {
            KycScreen(
                onBack = { navController.popBackStack() },
            )
        }
        composable<AppNavigationScreen.BuyDordaNixVpn>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition
        ) {
            BuyDordaNixVpnScreen(
                onBack = { navController.popBackStack() },
            )
        }
        composable<AppNavigationScreen.OGModeration>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition
        ) {
            OGModerationScreen(
                onBack = { navController.popBackStack() }
            )
        }
        composable<AppNavigationScreen.OGPostEditor>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition
        ) {
            OGPostEditorScreen(
                onBack = { navController.popBackStack() }
            )
        }
        composable<AppNavigationScreen.OGCommentsScreen>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition
        ) {
            // Forward navigation from the comments screen goes through the top-level controller
            // with launchSingleTop.
            OGCommentsScreen(
                onNavigate = { route -> navController.navigate(route) { launchSingleTop = true } },
                onBack = { navController.popBackStack() }
            )
        }
        composable<AppNavigationScreen.GlobalChat>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition
        ) {
            // The chat screen is wired the same way: forward with launchSingleTop, back by
            // popping.
            GlobalChatScreen(
                onNavigate = { route -> navController.navigate(route) { launchSingleTop = true } },
                onBack = { navController.popBackStack() }
            )
        }
        composable<AppNavigationScreen.WebView>(
            enterTransition = slideEnterTransition,
            exitTransition = slideExitTransition,
            popEnterTransition = slideEnterTransition,
            popExitTransition = slideExitTransition
        ) {
            // The entry is passed as backStackEntry, so WebViewScreen receives this destination's
            // back stack entry together with a back callback that pops.
            WebViewScreen(backStackEntry = it, onBack = { navController.popBackStack() })
        }
    }
}
