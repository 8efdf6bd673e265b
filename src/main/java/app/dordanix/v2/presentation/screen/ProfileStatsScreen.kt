/*
 * Renders a profile statistics screen with an earnings chart, partner stats, hint lines, a
 * follower list and likes stats. ProfileStatsScreen gets a Hilt view model, routes back presses
 * and the view model's navigation events to the caller, and hands the state and onEvent handler to
 * ProfileStatsScreenView. The view forwards each lifecycle event of its owner to onEvent and draws
 * its sections from the state. The earnings and follower sections appear only while their values
 * are non-null.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.ProfileStatsScreenEvent
import app.dordanix.v2.presentation.screen.state.ProfileStatsScreenState
import app.dordanix.v2.presentation.screen.viewmodel.ProfileStatsScreenViewModel
import app.dordanix.v2.presentation.ui.component.HorizontalTopList
import app.dordanix.v2.presentation.ui.component.LikesStats
import app.dordanix.v2.presentation.ui.component.LineCashChart
import app.dordanix.v2.presentation.ui.component.PartnerStats
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

/**
 * A callback that takes and returns nothing.
 */
typealias Action = () -> Unit

@Composable
internal fun ProfileStatsScreen(
    onBack: Action,
    onAppNavigateTo: (AppNavigationScreen) -> Unit
) {
    val viewModel = hiltViewModel<ProfileStatsScreenViewModel>()
    BackHandler(onBack = onBack)

    // Keyed on Unit, so collection starts once and lasts until the composable leaves the
    // composition; it keeps the onAppNavigateTo captured on first composition.
    LaunchedEffect(Unit) {
        viewModel.appNavigationEvent.collect { event ->
            onAppNavigateTo(event)
        }
    }
    // The method reference sends every UI event straight to the view model.
    ProfileStatsScreenView(onBack, viewModel.state, viewModel::onEvent)
}

@Composable
internal fun ProfileStatsScreenView(
    onBack: Action = {},
    state: ProfileStatsScreenState = ProfileStatsScreenState(),
    onEvent: (ProfileStatsScreenEvent) -> Unit = {}
) {
    val lifecycle = LocalLifecycleOwner.current
    // Keyed on Unit, so the observer is added once with the first lifecycle owner and onEvent.
    // onDispose removes it so it does not outlive the screen.
    DisposableEffect(Unit) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            onEvent.invoke(ProfileStatsScreenEvent.LifecycleEvent(event))
        }
        lifecycle.lifecycle.addObserver(lifecycleEventObserver)
        onDispose { lifecycle.lifecycle.removeObserver(lifecycleEventObserver) }
    }

    Column(Modifier.fillMaxSize()
        .background(MaterialTheme.colorScheme.background)
        .verticalScroll(rememberScrollState()))
    {
        TopBackBar(title = stringResource(R.string.pavloffme_781), onBack = onBack)

        Spacer14V()
        // Visibility depends only on earnings, yet partnerStats, needTasks and totalWithdrawal are
        // force-unwrapped inside. The state must set them together with earnings, or a
        // NullPointerException is thrown once the section is shown.
        AnimatedVisibility(state.earnings != null) {
            Column {
                LineCashChart(
                    Modifier.padding(horizontal = 17.dp),
                    state.earnings!!,
                    currencyCode = state.currencyCode,
                    chartTitle = stringResource(R.string.pavloffme_782)
                )

                Spacer14V()
                PartnerStats(Modifier.padding(horizontal = 17.dp), state.partnerStats!!)

                // Only a positive count shows the hint, so zero or a negative value hides it.
                if(state.needTasks!! > 0){
                    Spacer7V()
                    TextForHint(
                        Modifier.padding(horizontal = 17.dp),
                        stringResource(R.string.pavloffme_587, state.needTasks!!)
                    )
                }
                // The withdrawal total is converted to Double and formatted by AppState.formatCash
                // with the state's currency code. It is shown only when above zero.
                if(state.totalWithdrawal!! > 0) {
                    Spacer14V()
                    TextForHint(
                        Modifier.padding(horizontal = 17.dp),
                        stringResource(
                            R.string.pavloffme_603,
                            AppState.formatCash(state.currencyCode, state.totalWithdrawal!!.toDouble())
                        )
                    )
                }
            }
        }

        Spacer14V()
        // The heading counts the list size, so an empty but non-null list still shows the section
        // with a count of 0.
        AnimatedVisibility(state.followers != null) {
            Column {
                Text(
                    text = stringResource(R.string.elsavel_s379, state.followers!!.size),
                    modifier = Modifier.padding(horizontal = 17.dp)
                )
                Spacer7V()

                // Each clicked profile is wrapped in ProfileOnClick and sent to onEvent. The two
                // trailing booleans are passed positionally.
                HorizontalTopList(
                    Modifier,
                    items = state.followers!!,
                    profileOnClick = {
                        onEvent(ProfileStatsScreenEvent.ProfileOnClick(it))
                    },
                    false,
                    false
                )
            }
        }

        Spacer14V()
        // Drawn whether or not the sections above are visible.
        LikesStats(Modifier.padding(horizontal = 17.dp), state.likes)
    }
}

/**
 * Shows the screen inside the app theme with a background and system UI frame.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun ProfileStatsScreen_Preview() {
    DordaNixTheme{
        profileStatsScreenPreview()
    }
}
