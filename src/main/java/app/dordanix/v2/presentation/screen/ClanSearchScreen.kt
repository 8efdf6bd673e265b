/*
 * Shows a clan search list screen. The stateful entry gets a Hilt view model, forwards its two
 * navigation event flows to the caller's callbacks, and hands one event callback plus the model's
 * state to a stateless view. The view reports the index of the last visible list item and each
 * lifecycle event of the current owner back through that callback, so the model can react to
 * scrolling and to screen visibility. When AppState holds no clan id, a hint and a create-clan
 * button sit above the clan rows. Spacers keep the rows clear of the top bar and the outer bottom
 * padding. A preview renders the view with its default state.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.navigation.ClanViewNavigationScreen
import app.dordanix.v2.presentation.screen.state.ClanSearchScreenEvent
import app.dordanix.v2.presentation.screen.state.ClanSearchScreenState
import app.dordanix.v2.presentation.screen.viewmodel.ClanSearchScreenViewModel
import app.dordanix.v2.presentation.ui.component.ClanInList
import app.dordanix.v2.presentation.ui.component.MenuItemIcon
import app.dordanix.v2.presentation.ui.component.OneTitleTopBar
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledRow
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.R
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

@Composable
fun ClanSearchScreen(paddingValues: PaddingValues, onClanViewNavigate: (ClanViewNavigationScreen) -> Unit, onAppNavigate: (AppNavigationScreen) -> Unit) {
    val model = hiltViewModel<ClanSearchScreenViewModel>()
    // Keyed on Unit, both collectors start once when the screen enters composition and are
    // cancelled when it leaves. They run in separate launches because each collect suspends and
    // would otherwise block the other flow.
    LaunchedEffect(Unit) {
        launch {
            model.clanViewNavigationEvent.collect {
                onClanViewNavigate(it)
            }
        }
        launch {
            model.appNavigationEvent.collect {
                onAppNavigate(it)
            }
        }
    }

    // Remembering the bound reference keeps the same lambda across recompositions, so the view and
    // its rows get a stable callback instead of a new one each time.
    val onEvent = remember(model) { model::onEvent }

    ClanSearchScreenView(paddingValues, onEvent, model.state)
}

@Composable
fun ClanSearchScreenView(paddingValues: PaddingValues = PaddingValues(0.dp), onEvent: (ClanSearchScreenEvent) -> Unit = {}, state: ClanSearchScreenState = ClanSearchScreenState()) {
    val hazeState = rememberHazeState()
    val listState = rememberLazyListState()
    val owner = LocalLifecycleOwner.current

    // snapshotFlow re-reads the layout on each change. A null (no visible items) is dropped and
    // repeats are suppressed: scrolling while the last index stays 9 sends nothing, and moving
    // from 9 to 10 sends one event.
    LaunchedEffect(listState) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .filterNotNull()
            .distinctUntilChanged()
            .collect {
                onEvent(ClanSearchScreenEvent.OnListStateUpdate(it))
            }
    }

    // Keyed on Unit, the observer stays tied to the owner read at first composition. Removing it
    // on dispose stops lifecycle events after the screen leaves composition.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(ClanSearchScreenEvent.LifecycleEvent(event))
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }

    Scaffold(
        topBar = {
            OneTitleTopBar(
                text = stringResource(R.string.pavloffme_879),
                hazeState = hazeState
            )
        }
    ) { insets ->
        LazyColumn(
            modifier = Modifier
                .hazeSource(hazeState),
            state = listState,
            contentPadding = PaddingValues(horizontal = 17.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The Scaffold's top inset is added as a first list item rather than as padding, so
            // rows can scroll under the hazed top bar.
            item {
                Spacer(Modifier.height(insets.calculateTopPadding()))
            }

            // This reads AppState.clanId directly, not the screen state, and shows the create
            // block only while no clan id is set.
            if(AppState.clanId.value == null) {
                item {
                    TextForHint(
                        text = stringResource(R.string.pavloffme_689)
                    )

                    Spacer7V()

                    StyledRow(
                        onClick = { onEvent(ClanSearchScreenEvent.CreateClanOnClick) }
                    ) {
                        MenuItemIcon(painter = painterResource(R.drawable.plus))
                        Spacer7H()
                        TextForTitleInButton(text = stringResource(R.string.pavloffme_664))
                    }
                }
            }

            // Keying by id keeps each row's item state tied to its clan when the list changes.
            // LazyColumn throws if state.clans holds two clans with the same id.
            items(
                state.clans,
                key = { it.id },
            ) {
                // Each row sends its own clan id on click.
                ClanInList(
                    pic = it.pic,
                    name = it.name,
                    trophy = it.trophy,
                    members = it.members,
                    isPremium = it.isPremium,
                    isRecommended = it.isRecommended,
                    onClick = { onEvent(ClanSearchScreenEvent.ClanOnClick(it.id)) }
                )
            }

            // The bottom spacer uses the outer paddingValues, not the Scaffold insets, so the last
            // row can scroll above whatever the caller reserves at the bottom.
            item {
                Spacer(Modifier.height(paddingValues.calculateBottomPadding()))
            }
        }
    }
}

@Preview
@Composable
fun ClanSearchScreenView_Preview() {
    DordaNixTheme {
        ClanSearchScreenView()
    }
}
