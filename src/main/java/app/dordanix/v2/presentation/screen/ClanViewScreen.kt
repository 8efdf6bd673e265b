/*
 * Renders a clan's page: a header with picture, name, stats, join or leave and management
 * controls, followed by a list of the clan's members. ClanViewScreen gets the Hilt view model and
 * starts two coroutines that pass its navigation streams to the caller's callbacks. It then hands
 * the view model's state and onEvent to ClanViewScreenView. That view keeps no screen state of its
 * own beyond a per-row menu flag and a blur animation: it reads everything from the state object
 * and reports every click, text change, dismissal and lifecycle event back through onEvent, so
 * dialog and menu visibility is decided outside the view. While state.isLoading is true a loading
 * column replaces the list, and while any of four dialogs is open the list is blurred behind it.
 */
package app.dordanix.v2.presentation.screen

import android.content.Intent
import android.view.HapticFeedbackConstants
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.activities.GlobalChatActivity
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.DordaNixPayPlan
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.navigation.ClanViewNavigationScreen
import app.dordanix.v2.presentation.screen.state.ClanViewScreenEvent
import app.dordanix.v2.presentation.screen.state.ClanViewScreenState
import app.dordanix.v2.presentation.screen.viewmodel.ClanViewScreenViewModel
import app.dordanix.v2.presentation.ui.component.DordaNixPayDialog
import app.dordanix.v2.presentation.ui.component.AutoClearingDialog
import app.dordanix.v2.presentation.ui.component.ClanManageMenu
import app.dordanix.v2.presentation.ui.component.ClanMessageDialog
import app.dordanix.v2.presentation.ui.component.ClanPremiumStarLittle
import app.dordanix.v2.presentation.ui.component.DialogWithOneButton
import app.dordanix.v2.presentation.ui.component.GradientArcRadial
import app.dordanix.v2.presentation.ui.component.LoadingIndicatorMini
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer17V
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledColumn
import app.dordanix.v2.presentation.ui.component.StyledIconButton
import app.dordanix.v2.presentation.ui.component.TextForButton
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TextForName
import app.dordanix.v2.presentation.ui.component.TextForOrangeReward
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.likeColor
import app.dordanix.v2.presentation.ui.theme.successGreenColor
import coil3.compose.AsyncImage
import kotlinx.coroutines.launch

/**
 * Entry point bound to the view model; the caller supplies one callback for app-level
 * destinations, one for clan-view destinations, a back action and the scaffold padding.
 */
@Composable
fun ClanViewScreen(
    onAppNavigate: (navDest: AppNavigationScreen) -> Unit,
    onClanViewNavigate: (navDest: ClanViewNavigationScreen) -> Unit,
    onBack: () -> Unit,
    paddingValues: PaddingValues
) {
    // System back goes to the same onBack that the close button in the header uses, so both ways
    // out behave alike.
    BackHandler { onBack() }
    val viewModel = hiltViewModel<ClanViewScreenViewModel>()

    // Keyed on Unit, this effect starts once when the screen enters composition and is cancelled
    // when it leaves; it keeps the callbacks captured on that first run even if later
    // recompositions pass new ones.
    LaunchedEffect(Unit) {
        // Each collector gets its own child coroutine, so the two streams are collected
        // concurrently instead of the second waiting for the first to finish.
        launch { collectAppNavigation(viewModel, onAppNavigate) }
        launch { collectClanViewNavigation(viewModel, onClanViewNavigate) }
    }

    // The method reference hands every UI event straight to the view model, whose state drives the
    // stateless view below.
    ClanViewScreenView(paddingValues, viewModel.state, viewModel::onEvent, onBack)
}

/**
 * Every parameter has a default, so the preview can call this with no arguments: empty padding,
 * default state and no-op callbacks.
 */
@Composable
fun ClanViewScreenView(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    state: ClanViewScreenState = ClanViewScreenState(),
    onEvent: (event: ClanViewScreenEvent) -> Unit = {},
    onBack: () -> Unit = {}
) {
    // Lifecycle
    val lifecycleOwner = LocalLifecycleOwner.current
    // Registered once per entry into composition; the observer wraps each lifecycle event in
    // LifecycleEvent so the view model can react to the screen starting, resuming or stopping.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(ClanViewScreenEvent.LifecycleEvent(event))
        }
        // A newly added observer is brought up to the lifecycle's current state, so an already
        // resumed screen immediately sends its create, start and resume events to onEvent.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops events from reaching onEvent after the screen has
        // left composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    /******** Leave Confirmation Dialog ********/
    if (state.leaveConfirmationDialogState) {
        // Shown only while the flag in state is true; both dismissing and confirming only send
        // events, so the dialog stays visible until the view model clears the flag.
        DialogWithOneButton(
            painter = painterResource(R.drawable.person_remove),
            title = stringResource(R.string.pavloffme_548),
            message = stringResource(R.string.pavloffme_549),
            onDismissRequest = { onEvent(ClanViewScreenEvent.DismissLeaveConfirmationDialog) },
            confirmButtonText = stringResource(R.string.elsavel_CONFIRM),
            onButtonClick = { onEvent(ClanViewScreenEvent.LeaveConfirmOnClick) },
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    }

    // === Auto Clearing Dialog ===
    AutoClearingDialog(
        state = state.autoClearingDialogState,
        stage = state.autoClearingDialogStage,
        selectedFilterIndex = state.autoClearingFilterIndex,
        sumValue = state.autoClearingNumberValue,
        previewButtonState = state.autoClearingPreviewButtonState,
        previewButtonEnabled = state.autoClearingPreviewButtonEnabled,
        members = state.autoClearingMembers,
        confirmButtonState = state.autoClearingConfirmButtonState,
        onDismiss = { onEvent(ClanViewScreenEvent.DismissAutoClearingDialog) },
        onFilterSelect = { onEvent(ClanViewScreenEvent.AutoClearingFilterOnClick(it)) },
        onSumValueChange = {
            onEvent(ClanViewScreenEvent.AutoClearingNumberValueOnChange(it))
        },
        onPreviewClick = { onEvent(ClanViewScreenEvent.AutoClearingDialogPreviewOnClick) },
        onConfirmClick = { onEvent(ClanViewScreenEvent.AutoClearingDialogConfirmOnClick) },
        profileOnClick = { onEvent(ClanViewScreenEvent.ProfileOnClick(it)) },
    )

    // === DordaNix Pay Dialog ===
    DordaNixPayDialog(
        state = state.dordaNixPayDialogState,
        onDismiss = { onEvent(ClanViewScreenEvent.DismissDordaNixPayDialog) },
        pic = R.drawable.clan_ic,
        description = R.string.pavloffme_860,
        title = R.string.pavloffme_861,
        plans = listOf(DordaNixPayPlan("", price = 250.0)),
        currencyCode = state.currencyCode,
        buttonState = state.dordaNixPayDialogButtonState,
        onConfirm = { onEvent(ClanViewScreenEvent.DordaNixPayDialogConfirmOnClick) }
    )

    // LocalActivity can be null when the composition is not hosted by an activity, for example in
    // a preview; the chat button checks for this before it starts anything.
    val activity = LocalActivity.current

    // === Clan message dialog ===
    ClanMessageDialog(
        state = state.clanMessageDialogState,
        onDismiss = { onEvent(ClanViewScreenEvent.DismissClanMessageDialog) },
        text = state.clanMessage,
        onValueChange = { onEvent(ClanViewScreenEvent.ClanMessageOnChange(it)) },
        onConfirm = { onEvent(ClanViewScreenEvent.ClanMessageConfirmOnClick) },
        buttonEnabled = state.clanMessageConfirmButtonEnabled,
        buttonState = state.clanMessageConfirmButtonState
    )

    // Animates to 20 dp whenever any of the four dialog flags is set and back to 0 dp otherwise,
    // over 800 ms in both directions; the manage menu's state is not part of this condition, so
    // opening the menu does not blur the list.
    val animatedBlur by animateDpAsState(
        targetValue = if (state.leaveConfirmationDialogState ||
            state.clanMessageDialogState ||
            state.dordaNixPayDialogState ||
            state.autoClearingDialogState
        )
            20.dp
        else 0.dp,
        animationSpec = tween(800)
    )
    // Swaps between the loading column and the content with the default transition whenever
    // isLoading flips; each branch uses the lambda's animatedState, so the outgoing content keeps
    // its own branch while it animates out.
    AnimatedContent(state.isLoading) { animatedState ->
        if (animatedState) {
            // The loading column is not blurred, because the blur modifier is applied only to the
            // list below.
            Column(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(17.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Scaffold top padding is added as a spacer so the indicator sits below the top
                // bar.
                Spacer(Modifier.height(paddingValues.calculateTopPadding()))
                LoadingIndicatorMini()
                Spacer14V()
                Text(stringResource(R.string.pavloffme_855))
            }
        } else {
            // Snapshot of the member list used as the items source; the count in the header reads
            // state.members directly.
            val members = state.members
            // Only horizontal padding is set here; top and bottom insets are added as spacer items
            // so they scroll with the content, and spacedBy(7 dp) also places gaps between those
            // spacer and header items.
            LazyColumn(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .blur(animatedBlur),
                contentPadding = PaddingValues(start = 17.dp, end = 17.dp),
                verticalArrangement = Arrangement.spacedBy(7.dp),
            ) {
                // The first item pushes the content below the scaffold's top bar, plus a fixed 14
                // dp gap.
                item {
                    Spacer(Modifier.height(paddingValues.calculateTopPadding()))
                    Spacer14V()
                }
                // The header is a single item, so it scrolls away with the list rather than
                // staying pinned.
                item {
                    // The Box stacks its children: the gradient arc is drawn behind them, and the
                    // button row and the info column overlap, with the column pushed down by its
                    // 34 dp top padding.
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Decorative gradient at 20% alpha behind the header content.
                        GradientArcRadial(alpha = 0.2f)
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // back button
                            StyledIconButton(
                                onClick = onBack,
                                painter = painterResource(R.drawable.close)
                            )
                            // Right-aligned stack: the join or leave button on top and the manage
                            // button under it, each shown only when its own state flag allows.
                            Column(horizontalAlignment = Alignment.End) {
                                // [Join or leave of clan] button
                                if (state.joinOrLeaveButtonState) {
                                    // The view is looked up only when the button is shown, and is
                                    // used to play a tick haptic before the click event is sent.
                                    val view = LocalView.current
                                    StyledColumn(
                                        onClick = {
                                            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                                            onEvent(ClanViewScreenEvent.JoinOrLeaveOnClick)
                                        }
                                    ) {
                                        // Members see the inThisClan label in likeColor;
                                        // non-members see the other label in the secondary colour
                                        // at 70% alpha.
                                        TextForButton(
                                            text = stringResource(
                                                if (state.inThisClan) R.string.pavloffme_527
                                                else R.string.pavloffme_526
                                            ),
                                            color = if (state.inThisClan) likeColor
                                            else MaterialTheme.colorScheme.secondary.copy(.7f)
                                        )
                                    }
                                }
                                // Manage Menu
                                if (state.canManage) {
                                    // Gap shown only when the manage button is present, so a lone
                                    // join or leave button has no stray space below it.
                                    Spacer7V()
                                    // The Box holds the pen button and the menu together, so the
                                    // menu is laid out in the same place as the button that opens
                                    // it.
                                    Box {
                                        // Clicking only sends ClanManageOnClick; whether the menu
                                        // opens depends on state.clanManageMenuState, which the
                                        // view model sets.
                                        StyledIconButton(
                                            onClick = { onEvent(ClanViewScreenEvent.ClanManageOnClick) },
                                            painter = painterResource(R.drawable.pen)
                                        )
                                        // Each menu entry maps to its own event; the menu also
                                        // receives canMakeClanMessage and the viewer's permission,
                                        // which it can use to decide which entries to offer.
                                        ClanManageMenu(
                                            state = state.clanManageMenuState,
                                            canMakeClanMessage = state.canMakeClanMessage,
                                            permission = state.permission,
                                            onDismiss = {
                                                onEvent(ClanViewScreenEvent.DismissClanManageMenu)
                                            },
                                            onMessageClick = {
                                                onEvent(ClanViewScreenEvent.ClanMessageOnClick)
                                            },
                                            onSettingsClick = {
                                                onEvent(ClanViewScreenEvent.ClanSettingsOnClick)
                                            },
                                            onClearingClick = {
                                                onEvent(ClanViewScreenEvent.AutoClearingOnClick)
                                            },
                                            onPromoteClick = {
                                                onEvent(ClanViewScreenEvent.BuyClanPromotionOnClick)
                                            },
                                            onSubManageClick = {
                                                onEvent(ClanViewScreenEvent.SubManageOnClick)
                                            }
                                        )
                                    }
                                }
                            }
                        }
                        // The 34 dp top padding clears the icon buttons row that this column
                        // overlaps inside the Box.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 34.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // clan pic
                            AsyncImage(
                                model = state.pic,
                                contentDescription = null,
                                modifier = Modifier.size(90.dp)
                                    .clip(MaterialShapes.Cookie12Sided.toShape())
                                    .background(MaterialTheme.colorScheme.surface),
                                contentScale = ContentScale.Crop
                            )
                            // Fixed gap between the picture and the name row.
                            Spacer14V()
                            // clan name
                            Row(
                                Modifier,
                                Arrangement.Start,
                                Alignment.CenterVertically
                            ) {
                                // state.isPremium drives both the styling of the name and the star
                                // shown next to it.
                                TextForName(text = state.name, isPremiumUser = state.isPremium)
                                if (state.isPremium) {
                                    // The spacer and the star are added together, so a non-premium
                                    // name has no trailing gap.
                                    Spacer7H()
                                    ClanPremiumStarLittle()
                                }
                            }
                            // Wins Percent
                            TextForButton(
                                text = stringResource(
                                    R.string.pavloffme_843, state.wins, state.winsPercent
                                )
                            )
                            // Clan Trophy
                            TextForButton(
                                text = stringResource(
                                    R.string.pavloffme_842,
                                    AppState.formatBigIntToShort(state.trophy)
                                )
                            )
                            // Description
                            TextForHint(text = state.description)
                            // open Chat button
                            if (state.inThisClan) {
                                // The chat entry is shown only to members of this clan.
                                Spacer7V()
                                // A tap does nothing unless the name and picture are non-empty and
                                // an activity is available; only then is the chat activity
                                // started.
                                TextButton(
                                    onClick = {
                                        if (state.name.isNotEmpty() &&
                                            state.pic.isNotEmpty() &&
                                            activity != null
                                        ) {
                                            // Explicit intent for GlobalChatActivity, built from
                                            // the hosting activity.
                                            val intent = Intent(
                                                activity,
                                                GlobalChatActivity::class.java
                                            )
                                            // The clan picture and name are passed as string
                                            // extras under the keys clan_pic and clan_name.
                                            intent.putExtra("clan_pic", state.pic)
                                            intent.putExtra("clan_name", state.name)
                                            activity.startActivity(intent)
                                        }
                                    }
                                ) {
                                    // The label is the string resource with a literal "<- " put in
                                    // front of it.
                                    TextForButton(
                                        text = "<- ${stringResource(R.string.pavloffme_665)}",
                                        color = MaterialTheme.colorScheme.onSurface
                                    )
                                }
                            }
                            // Bottom gap of the header, before the member count row.
                            Spacer14V()
                        }
                    }
                }
                // members count and online
                item {
                    // Separates the count row from the header by 7 dp on top of the list spacing.
                    Spacer7V()
                    // Count text is aligned to the left and the online count to the right; when
                    // nobody is online the row holds only the count.
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Premium and regular clans use different format strings, both filled with
                        // the number of members in the current list.
                        Text(
                            stringResource(
                                if (state.isPremium) R.string.pavloffme_595
                                else R.string.pavloffme_528,
                                state.members.size
                            )
                        )
                        // The online label is hidden when totalOnline is 0, so an empty clan or
                        // one with no one online shows only the member count.
                        if (state.totalOnline != 0) {
                            TextForOrangeReward(
                                text = stringResource(R.string.pavloffme_845, state.totalOnline),
                                color = successGreenColor
                            )
                        }
                    }
                }
                // Rows are keyed by userId, so ids must be unique within the list; because of the
                // key, each row's remembered menu flag stays with its member when the list
                // reorders or changes.
                items(
                    members,
                    key = { it.userId }
                ) { member ->
                    var actionsExpanded by remember { mutableStateOf(false) }
                    // The leader's row (the highest permission) is never manageable. Other rows
                    // are manageable only when the viewer can manage and the member's permission
                    // does not rank above state.permission.
                    val canManage = if (member.permission != state.permissionText.lastIndex &&
                        state.canManage
                    ) {
                        // Equal rank counts as manageable. For example, with state.permission = 2,
                        // members at 2 or lower qualify and a member at 3 does not; if
                        // permissionText has four entries its lastIndex is 3, so a member at 3 is
                        // already excluded by the leader check above.
                        member.permission <= state.permission
                    } else false

                    // The row's action menu opens on click through the row-local flag and closes
                    // on dismiss; any actions inside it go straight to onEvent through
                    // eventHandler.
                    ClanMemberItem(
                        member = member,
                        youAreMember = state.inThisClan,
                        canManage = canManage,
                        clanPermission = state.permission,
                        actionsExpanded = actionsExpanded,
                        onDismiss = { actionsExpanded = false },
                        onClick = { actionsExpanded = true },
                        eventHandler = onEvent
                    )
                }
                // last content spacer
                item {
                    // The bottom inset plus 17 dp keeps the last member row clear of the bottom
                    // bar when the list is scrolled to the end.
                    Spacer(Modifier.height(paddingValues.calculateBottomPadding()))
                    Spacer17V()
                }
            }
        }
    }
}

/**
 * Preview of the stateless view with its default state and no-op callbacks, so no view model or
 * navigation is needed.
 */
@Preview
@Composable
fun ClanViewScreenView_Preview() {
    // Wrapped in the app theme so the MaterialTheme colours used throughout the view resolve as
    // they do in the app.
    DordaNixTheme { ClanViewScreenView() }
}
