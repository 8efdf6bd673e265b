/*
 * Shows the earning home: balance, a withdraw button, an optional daily target, the ad bonus and
 * news, then a two-column grid of partner buttons, with bottom sheets and a VPN hint dialog drawn
 * over it. EarningScreen collects navigation events from EarningScreenViewModel and passes them to
 * the caller. EarningScreenView turns taps, pull-to-refresh and lifecycle events into
 * EarningScreenEvent values. Many events carry the current activity, read from LocalActivity,
 * which may be null; taps that need it do nothing in that case.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.openLinkSafe
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.EarningScreenEvent
import app.dordanix.v2.presentation.screen.state.EarningScreenState
import app.dordanix.v2.presentation.screen.viewmodel.EarningScreenViewModel
import app.dordanix.v2.presentation.ui.component.AdBonus
import app.dordanix.v2.presentation.ui.component.BalanceWidget
import app.dordanix.v2.presentation.ui.component.ChangeDailyTargetDialog
import app.dordanix.v2.presentation.ui.component.DailyTarget
import app.dordanix.v2.presentation.ui.component.DailyTargetGuideDialog
import app.dordanix.v2.presentation.ui.component.DialogWithTwoButtons
import app.dordanix.v2.presentation.ui.component.News
import app.dordanix.v2.presentation.ui.component.PartnerButton
import app.dordanix.v2.presentation.ui.component.RefShareDialog
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun EarningScreen(
    contentPadding: PaddingValues,
    onNavigateTo: (AppNavigationScreen) -> Unit,
) {
    val model: EarningScreenViewModel = hiltViewModel()

    // Keyed on Unit, the collection starts once and is cancelled when the screen leaves
    // composition. From then on, navigation events are no longer delivered here.
    LaunchedEffect(Unit) {
        model.appNavigationEvent.collect { onNavigateTo(it) }
    }

    BackHandler(enabled = false) {}

    EarningScreenView(
        contentPadding = contentPadding,
        state = model.state,
        onEvent = model::onEvent,
    )
}

@Composable
fun EarningScreenView(
    contentPadding: PaddingValues = PaddingValues(0.dp),
    state: EarningScreenState = EarningScreenState(),
    onEvent: (EarningScreenEvent) -> Unit = {},
) {
    val lifecycle = LocalLifecycleOwner.current
    // Registers once and unregisters in onDispose, so lifecycle events reach the view model only
    // while the view is composed.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(EarningScreenEvent.LifecycleEvent(event))
        }
        lifecycle.lifecycle.addObserver(observer)
        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
        }
    }
    val activity = LocalActivity.current

    // A pull sends Refresh; the spinner stays for as long as state.refreshingState is true, so
    // only the view model ends it.
    PullToRefreshBox(
        isRefreshing = state.refreshingState,
        onRefresh = { onEvent(EarningScreenEvent.Refresh) },
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
    ) {
        // Items spanning maxLineSpan take the full width, while partners take one cell each and
        // pair up. For example, 5 partners fill three rows, and the last row holds one button.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(17.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp),
            horizontalArrangement = Arrangement.spacedBy(7.dp),
        ) {
            item(span = { GridItemSpan(maxLineSpan) }) {
                BalanceWidget(
                    currencySymbol = state.currencySymbol,
                    balanceText = state.balanceText,
                    inOrangeBalanceEnabled = state.inOrangeBalanceEnabled,
                    onClick = { onEvent(EarningScreenEvent.BalanceOnClick) },
                    orangeBalanceText = state.orangeBalanceText,
                )
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                StyledButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onEvent(EarningScreenEvent.WithdrawOnClick) },
                ) {
                    Text(stringResource(R.string.earning_withdraw))
                }
            }
            // The daily target card appears only when the state holds one. DailyTargetOnClick
            // carries the activity even when it is null.
            state.dailyTarget?.let { dailyTarget ->
                item(span = { GridItemSpan(maxLineSpan) }) {
                    DailyTarget(
                        data = dailyTarget,
                        onChangeClick = { onEvent(EarningScreenEvent.ChangeDailyTargetOnClick) },
                        onClick = { onEvent(EarningScreenEvent.DailyTargetOnClick(activity)) },
                    )
                }
            }
            if (state.isBonusesEnabled) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    AdBonus(
                        onClick = { onEvent(EarningScreenEvent.AdBonusOnClick) },
                        days = state.adBonusDays,
                    )
                }
            }
            if (state.news.isNotEmpty()) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // A horizontal row nested inside one grid item, so the news cards scroll
                    // sideways. The whole item is skipped when the list is empty.
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
                        // A tap opens news.link through openLinkSafe with the current activity;
                        // with no activity it does nothing.
                        items(state.news) { news ->
                            News(
                                data = news,
                                onClick = { activity?.let { openLinkSafe(it, news.link) {} } },
                            )
                        }
                    }
                }
            }
            // Keyed by partner code, which must be unique within the grid because lazy layouts
            // reject duplicate keys. The key also keeps each button attached to its partner when
            // the list changes order.
            items(state.partners, key = { it.code }) { partner ->
                PartnerButton(
                    partner = partner,
                    onClick = { activity?.let { onEvent(EarningScreenEvent.PartnerButtonOnClick(partner.code, it)) } },
                    isHintsEnabled = state.isHintsEnabled,
                    adLoadedState = state.isAdReady,
                    megaSeoTasksCount = state.megaSeoTasksAvailableCount,
                )
            }
            item(span = { GridItemSpan(maxLineSpan) }) {
                // Ends the grid with the caller's bottom padding, so the last row can scroll clear
                // of the space the caller reserves there.
                Spacer(modifier = Modifier.height(contentPadding.calculateBottomPadding()))
            }
        }
    }

    // The three sheets are composed after the grid so they draw over it, and each decides from its
    // own state field whether it shows.
    ChangeDailyTargetDialog(
        onDismissRequest = { onEvent(EarningScreenEvent.DismissDailyTargetChangeDialog) },
        onConfirm = { onEvent(EarningScreenEvent.ConfirmDailyTargetChangeOnClick) },
        state = state.changeDailyTargetBottomSheetState,
    )

    DailyTargetGuideDialog(
        state = state.dailyTargetGuideBottomSheetState,
        dailyTarget = state.dailyTarget,
        onDismissRequest = { onEvent(EarningScreenEvent.DismissDailyTargetGuideDialog) },
    )

    RefShareDialog(
        state = state.refShareBottomSheetState,
        hintText = stringResource(state.refShareHintTextRes),
        onDismissRequest = { onEvent(EarningScreenEvent.DismissRefShareDialog) },
    )

    // Some partners do not count offers made behind a VPN: the hint comes before them once.
    if (state.vpnPartnerHintState) {
        // Confirm is the left button and needs an activity: without one the tap does nothing and
        // the dialog stays. Cancel and outside dismissal both send the same dismiss event.
        DialogWithTwoButtons(
            icon = painterResource(R.drawable.orange_with_vpn),
            title = stringResource(R.string.pavloffme_897),
            message = stringResource(R.string.pavloffme_898),
            rightButtonText = stringResource(R.string.elsavel_CANCEL),
            leftButtonText = stringResource(R.string.elsavel_CONFIRM),
            onLeftButtonClick = { activity?.let { onEvent(EarningScreenEvent.VpnPartnerHintConfirmOnClick(it)) } },
            onRightButtonClick = { onEvent(EarningScreenEvent.DismissVpnPartnerHintDialog) },
            onDismissRequest = { onEvent(EarningScreenEvent.DismissVpnPartnerHintDialog) },
        )
    }
}

/**
 * Renders with default state and zero padding, so no view model is needed.
 */
@Preview(showBackground = true)
@Composable
fun EarningScreen_Preview() {
    DordaNixTheme {
        EarningScreenView()
    }
}
