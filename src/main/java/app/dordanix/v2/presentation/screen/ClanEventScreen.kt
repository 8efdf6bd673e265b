/*
 * Shows the clan event screen: ClanEventScreen gets a Hilt view model, forwards its two navigation
 * flows to the caller's callbacks and hands the state and onEvent to ClanEventScreenView. The view
 * keeps no state of its own; it draws one LazyColumn from ClanEventScreenState and reports clicks,
 * dialog dismissals and each lifecycle event back through onEvent. The list runs top to bottom:
 * top inset spacer, optional countdown, optional clan bank, a block chosen by the ClanEvent
 * subtype, the ranked users with their header and hint, and a bottom inset spacer. While either
 * guide dialog is shown, the list behind it blurs in over 800 ms.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.ClanEvent
import app.dordanix.v2.domain.model.LastClanEvent
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.navigation.ClanEventNavigationScreen
import app.dordanix.v2.presentation.screen.state.ClanEventScreenEvent
import app.dordanix.v2.presentation.screen.state.ClanEventScreenState
import app.dordanix.v2.presentation.screen.viewmodel.ClanEventScreenViewModel
import app.dordanix.v2.presentation.ui.animation.text_animation.CounterAnimatedText
import app.dordanix.v2.presentation.ui.component.ButtonStyle
import app.dordanix.v2.presentation.ui.component.ClanBankView
import app.dordanix.v2.presentation.ui.component.ClanGame
import app.dordanix.v2.presentation.ui.component.ClanGameGuideDialog
import app.dordanix.v2.presentation.ui.component.ClanWar
import app.dordanix.v2.presentation.ui.component.ClanWarGuideDialog
import app.dordanix.v2.presentation.ui.component.InfoHintRow
import app.dordanix.v2.presentation.ui.component.LastClanGame
import app.dordanix.v2.presentation.ui.component.LastClanWar
import app.dordanix.v2.presentation.ui.component.ListItem
import app.dordanix.v2.presentation.ui.component.LoadingIndicatorMini
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledRow
import app.dordanix.v2.presentation.ui.component.TextForButton
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.ButtonBackground
import kotlinx.coroutines.launch

/**
 * Connects the view model to navigation and passes paddingValues through, so the list can scroll
 * under the host's bars instead of being inset.
 */
@Composable
fun ClanEventScreen(
    onAppNavigate: (AppNavigationScreen) -> Unit,
    onClanEventNavigate: (ClanEventNavigationScreen) -> Unit,
    paddingValues: PaddingValues
) {
    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so the same view model
    // survives recomposition and configuration changes.
    val clanEventViewModel = hiltViewModel<ClanEventScreenViewModel>()

    // Keyed on Unit, this runs once while the screen is in composition and is cancelled when it
    // leaves. Each collect suspends until cancelled, so the two run as separate child coroutines;
    // otherwise the second would never start. The callbacks captured at first composition are the
    // ones used for the whole time.
    LaunchedEffect(Unit) {
        launch { clanEventViewModel.collectClanEventNavigation(onClanEventNavigate) }
        launch { clanEventViewModel.collectAppNavigation(onAppNavigate) }
    }
    ClanEventScreenView(
        clanEventViewModel.state,
        paddingValues,
        clanEventViewModel::onEvent
    )
}

/**
 * Every parameter has a default, so the view can be drawn with an empty state, zero padding and a
 * no-op handler, as the preview does.
 */
@Composable
fun ClanEventScreenView(
    state: ClanEventScreenState = ClanEventScreenState(),
    paddingValues: PaddingValues = PaddingValues(0.dp),
    onEvent: (ClanEventScreenEvent) -> Unit = {}
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The blur target is 20 dp while either guide dialog flag is true and 0 dp otherwise.
    val targetRadius = if (state.clanWarGuideDialogState || state.clanGameGuideDialogState) 20.dp else 0.dp
    // animateDpAsState moves toward the target instead of jumping, so opening a dialog ramps the
    // blur from 0 to 20 dp over 800 ms and closing it ramps back.
    val blurRadius by animateDpAsState(
        targetValue = targetRadius,
        animationSpec = tween(
            durationMillis = 800,
        )
    )

    //region EFFECTS
    DisposableEffect(Unit) {
        // Forwards every lifecycle event, such as ON_RESUME, to the handler as LifecycleEvent. The
        // effect is keyed on Unit, so the lifecycleOwner and onEvent from the first composition
        // stay in use.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            onEvent(ClanEventScreenEvent.LifecycleEvent(event))
        }
        // A newly added observer is first brought up to the lifecycle's current state, so a
        // resumed screen still receives the earlier events, such as ON_CREATE and ON_START, once.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Removing the observer on dispose keeps it from outliving the screen and sending events
        // after the screen has left.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
    // endregion

    // region SCREEN CONTENT
    ClanWarGuideDialog(
        state = state.clanWarGuideDialogState,
        clanPics = state.clanWarGuideDialogPics,
        onDismiss = {
            onEvent(ClanEventScreenEvent.DismissClanWarGuideDialog)
        },
    )
    // Both dialogs sit outside the LazyColumn, so they are not blurred. Each gets its visibility
    // flag and content from state and reports dismissal only through onEvent.
    ClanGameGuideDialog(
        state = state.clanGameGuideDialogState,
        clans = state.clanGameGuideDialogClans,
        onDismiss = {
            onEvent(ClanEventScreenEvent.DismissClanGameGuideDialog)
        },
    )

    // Vertical content padding is 0 because the top and bottom insets are added as spacer items
    // instead, so rows scroll under the system bars. The blur applies to the whole list at once.
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 17.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp),
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .blur(radius = blurRadius)
    ) {
        item {
            // This holds the top inset, so the first real row starts below the host's top bar.
            Spacer(Modifier.height(paddingValues.calculateTopPadding()))
        }
        // The countdown row is built only when timeLeft is non-null, whatever the ClanEvent
        // subtype.
        if(state.clanEvent.timeLeft != null) {
            item {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The second argument false is passed to formatDuration unchanged for both
                    // countdowns on this screen.
                    CounterAnimatedText(
                        modifier = Modifier.padding(horizontal = 17.dp),
                        AppState.formatDuration(state.clanEvent.timeLeft, false)
                    )
                    Spacer7V()
                    TextForHint(
                        text = stringResource(R.string.pavloffme_892)
                    )
                }
            }
        }
        // The bank card appears only when clanBank is non-null, followed by extra 14 dp spacing
        // before the event block.
        if(state.clanEvent.clanBank != null) {
            item {
                Spacer7V()
                ClanBankView(
                    cash = state.clanEvent.clanBank.cash,
                    keys = state.clanEvent.clanBank.keys,
                    adBoost = state.clanEvent.clanBank.adBoost,
                    currencyCode = state.currencyCode
                )
                Spacer14V()
            }
        }
        // A single item whose content is chosen by the ClanEvent subtype; any subtype not listed
        // draws an empty item.
        item {
            when(val event = state.clanEvent) {
                is ClanEvent.Loading -> {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Shown while the event is still loading, with a spinner above a centred
                        // message.
                        LoadingIndicatorMini()
                        Spacer14V()
                        Text(
                            text = stringResource(R.string.pavloffme_889),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 17.dp),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                is ClanEvent.Game -> {
                    // The clan id from a tapped clan is forwarded as ClanOnClick.
                    ClanGame(clans = event.clans) { clanId ->
                        onEvent(ClanEventScreenEvent.ClanOnClick(clanId))
                    }
                }
                is ClanEvent.NoClan -> {
                    // Shown when the user has no clan: a clan icon above a centred message.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.clan_ic),
                            contentDescription = null,
                            modifier = Modifier.size(50.dp)
                        )
                        Spacer14V()
                        TextForTitleInButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 17.dp),
                            text = stringResource(R.string.pavloffme_689),
                            textAlign = TextAlign.Center
                        )
                    }
                }
                is ClanEvent.NoEvent -> {
                    // Shown between events: a countdown to event.millis, a message, the last
                    // event's result and, if available, a poll link.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.clan_ic),
                            contentDescription = null,
                            modifier = Modifier.size(50.dp)
                        )
                        Spacer14V()
                        CounterAnimatedText(
                            modifier = Modifier.padding(horizontal = 17.dp),
                            AppState.formatDuration(event.millis, false)
                        )
                        TextForTitleInButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 17.dp),
                            text = stringResource(R.string.pavloffme_890),
                            textAlign = TextAlign.Center
                        )
                        Spacer14V()
                        // A finished game or war is drawn as its summary; any other value of
                        // lastEvent draws nothing.
                        when(val lastEvent = event.lastEvent) {
                            is LastClanEvent.Game -> {
                                LastClanGame(
                                    pic = lastEvent.pic,
                                    stars = lastEvent.stars,
                                    place = lastEvent.place
                                )
                            }
                            is LastClanEvent.War -> {
                                // Tapping the rival clan sends ClanOnClick with that clan's id.
                                LastClanWar(
                                    pic = lastEvent.pic,
                                    stars = lastEvent.stars,
                                    otherClanPic = lastEvent.otherClanPic,
                                    otherCanStars = lastEvent.otherClanStars,
                                    isWinner = lastEvent.isWinner,
                                    otherClanOnClick = {
                                        onEvent(ClanEventScreenEvent.ClanOnClick(lastEvent.otherClanId))
                                    }
                                )
                            }
                            else -> {}
                        }
                        // The poll row appears only in the NoEvent branch, and only while pollId
                        // is non-null.
                        if(state.pollId != null) {
                            Spacer7V()
                            StyledRow(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    onEvent(ClanEventScreenEvent.PollOnClick)
                                },
                            ) {
                                // weight(1f) lets the label take the leftover width, which pushes
                                // the arrow icon to the row's end.
                                TextForButton(
                                    modifier = Modifier.weight(1f),
                                    text = stringResource(R.string.pavloffme_675)
                                )
                                Icon(
                                    modifier = Modifier.padding(start = 3.dp).size(22.dp),
                                    painter = painterResource(R.drawable.arrow_forward_ic),
                                    tint = MaterialTheme.colorScheme.primary,
                                    contentDescription = "arrow forward ic"
                                )
                            }
                        }
                    }
                }
                is ClanEvent.War -> {
                    // Shows a running war with both clans' pictures, stars and names; only the
                    // rival clan is clickable.
                    ClanWar(
                        pic = event.pic,
                        stars = event.stars,
                        name = event.name,
                        otherClanPic = event.otherClanPic,
                        otherClanStars = event.otherClanStars,
                        otherClanName = event.otherClanName,
                        otherClanOnClick = {
                            onEvent(ClanEventScreenEvent.ClanOnClick(event.otherClanId))
                        }
                    )
                }
            }
        }
        // The ranking header is shown only when there is at least one user to list.
        if(state.users.isNotEmpty()) {
            item {
                Text(
                    modifier = Modifier
                        .padding(
                            horizontal = 3.dp,
                            vertical = 3.dp
                        ),
                    text = stringResource(R.string.pavloffme_409),
                    color = MaterialTheme.colorScheme.onBackground.copy(
                        alpha = 0.8f
                    ),
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp
                    )
                )
            }
        }
        // The hint row needs all three conditions: its state flag, a non-empty user list and hints
        // enabled.
        if(state.earnHintState && state.users.isNotEmpty() && state.hintsEnabled) {
            item {
                InfoHintRow(
                    text = stringResource(R.string.pavloffme_415),
                    buttonStyle = ButtonStyle.PRIMARY,
                    hint = stringResource(R.string.pavloffme_405)
                )
            }
        }
        val list = state.users
        // userId is the item key, so each userId in the list must be unique; a repeated key makes
        // LazyColumn throw. The one-based rank comes from the index, so index 0 is headed "1.
        // name".
        itemsIndexed(items = list, key = {_, user -> user.userId}) { index,  user ->
            ListItem(
                header = "${index + 1}. ${user.name}",
                headerFontSize = 12.sp,
                pic = user.pic,
                pics = 38.dp,
                trailingText = user.text,
                trailingTextSize = 18.sp,
                background = if(index == 0 || index == 1 || index == 2) {
                    // The top three rows are tinted with the primary color at falling strength:
                    // index 0 at 0.6 alpha, index 1 at 0.3 and index 2 at 0.1. Index 3 and below
                    // use ButtonBackground.
                    when(index) {
                        0 -> MaterialTheme.colorScheme.primary.copy(alpha = 0.6f)
                        1 -> MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
                        else -> MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
                    }
                } else ButtonBackground,
                background2 = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                onClick = {
                    onEvent(ClanEventScreenEvent.ProfileOnClick(user.userId))
                }
            )
        }
        item {
            // 14 dp of spacing plus the bottom inset, so the last row can scroll clear of the
            // bottom bar.
            Spacer14V()
            Spacer(
                modifier = Modifier
                    .height(paddingValues.calculateBottomPadding())
            )
        }
    }
    // endregion
}

/**
 * Draws the view with its defaults inside the app theme: default state, zero padding and a handler
 * that ignores events.
 */
@Preview(showBackground = true)
@Composable
fun ClanEventScreenView_Preview() {
    DordaNixTheme {
        ClanEventScreenView()
    }
}

/**
 * Suspends for as long as the calling coroutine lives, passing each emitted clan event screen to
 * the callback in order.
 */
private suspend fun ClanEventScreenViewModel.collectClanEventNavigation(
    onClanEventNavigate: (ClanEventNavigationScreen) -> Unit,
) {
    clanEventNavigationEvent.collect { navigationScreen ->
        onClanEventNavigate(navigationScreen)
    }
}

/**
 * Suspends for as long as the calling coroutine lives, passing each emitted app screen to the
 * callback in order.
 */
private suspend fun ClanEventScreenViewModel.collectAppNavigation(
    onAppNavigate: (AppNavigationScreen) -> Unit,
) {
    appNavigationEvent.collect { onAppNavigate(it) }
}
