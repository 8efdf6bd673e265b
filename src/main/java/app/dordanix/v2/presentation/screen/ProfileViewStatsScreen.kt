/*
 * Shows a scrolling statistics page for one profile, made of an earnings chart, a referrals chart
 * and partner figures. ProfileViewStatsScreen takes its view model from the supplied back stack
 * entry and passes state and onEvent to ProfileViewStatsScreenView. The view renders only what the
 * state holds and turns lifecycle changes into ProfileViewStatsScreenEvents, which drive all
 * loading in the view model.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.ProfileViewStatsScreenEvent
import app.dordanix.v2.presentation.screen.state.ProfileViewStatsScreenState
import app.dordanix.v2.presentation.screen.viewmodel.ProfileViewStatsScreenViewModel
import app.dordanix.v2.presentation.ui.component.LineCashChart
import app.dordanix.v2.presentation.ui.component.LineRefsChart
import app.dordanix.v2.presentation.ui.component.PartnerStats
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.SpacerV
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun ProfileViewStatsScreen(
    paddingValues: PaddingValues,
    backStackEntry: NavBackStackEntry,
) {
    // Scoped to the outer ProfileView entry, so the view model reads the profile id from its route.
    val viewModel = hiltViewModel<ProfileViewStatsScreenViewModel>(
        viewModelStoreOwner = backStackEntry
    )

    // Because that entry is the owner, the view model and its state live as long as the entry
    // does. Any other composable given the same entry gets the same instance.
    ProfileViewStatsScreenView(
        paddingValues = paddingValues,
        state = viewModel.state,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Every parameter has a default, so the preview renders it without a view model.
 */
@Composable
fun ProfileViewStatsScreenView(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    state: ProfileViewStatsScreenState = ProfileViewStatsScreenState(),
    onEvent: (ProfileViewStatsScreenEvent) -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // ON_START collects the currency, ON_RESUME refreshes the stats every 10 seconds.
    DisposableEffect(Unit) {
        // Each lifecycle event becomes one ProfileViewStatsScreenEvent. Adding the observer
        // replays events up to the owner's current state, so the first composition delivers
        // ON_CREATE, ON_START and ON_RESUME in order.
        val observer = LifecycleEventObserver { _, event ->
            onEvent(ProfileViewStatsScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps lifecycle events from reaching the view model
        // once the screen leaves composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Padding comes after verticalScroll, so the 17 dp sides lie inside the scrolled content while
    // the background fills the whole screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 17.dp)
    ) {
        // The outer top padding is a spacer inside the scrolling column, so the content starts
        // below the top area but can scroll under it.
        SpacerV(paddingValues.calculateTopPadding())
        Spacer14V()
        // The charts are drawn once their series have arrived.
        if (state.earningStats.isNotEmpty()) {
            // Only the earnings chart takes the state's currency code; the other chart gets just
            // its values and title.
            LineCashChart(
                values = state.earningStats,
                currencyCode = state.currencyCode,
                chartTitle = stringResource(R.string.pavloffme_864),
            )
            Spacer14V()
        }
        if (state.refStats.isNotEmpty()) {
            LineRefsChart(
                values = state.refStats,
                chartTitle = stringResource(R.string.elsavel_s162),
            )
            Spacer14V()
        }
        // Partner stats are always shown, even before either series has loaded, with whatever
        // partnerStats the state holds at that moment.
        PartnerStats(stats = state.partnerStats)
        SpacerV(paddingValues.calculateBottomPadding())
    }
}

@Preview(showBackground = true)
@Composable
fun ProfileViewStatsScreenView_Preview() {
    DordaNixTheme {
        // Renders the preview content inside the app theme, without a view model.
        profileViewStatsScreenPreview()
    }
}
