/*
 * Builds the partner (referral) screen: a view model holds the data and a stateless view draws it.
 * PartnerScreen gets the Hilt view model, forwards its navigation events to the caller and passes
 * its state and onEvent to PartnerScreenView. The view turns every user action and every lifecycle
 * event into a PartnerScreenEvent and never changes the state itself, so the view model must send
 * back each change, including the flags that open dialogs or end a refresh. The share rows copy
 * text to the clipboard in coroutines, and the hashtag copy is defined here as copyText.
 */
package app.dordanix.v2.presentation.screen

import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.PartnerScreenEvent
import app.dordanix.v2.presentation.screen.state.PartnerScreenState
import app.dordanix.v2.presentation.screen.viewmodel.PartnerScreenViewModel
import app.dordanix.v2.presentation.ui.component.AnimatedTextForIntCounter
import app.dordanix.v2.presentation.ui.component.GlassRow
import app.dordanix.v2.presentation.ui.component.GradientArcRadial
import app.dordanix.v2.presentation.ui.component.HorizontalTopList
import app.dordanix.v2.presentation.ui.component.Image30
import app.dordanix.v2.presentation.ui.component.LineRefsChart
import app.dordanix.v2.presentation.ui.component.RefGuideDialog
import app.dordanix.v2.presentation.ui.component.ReferralsInfoDialog
import app.dordanix.v2.presentation.ui.component.Spacer14H
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledRow
import app.dordanix.v2.presentation.ui.component.TextForButton
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton
import app.dordanix.v2.presentation.ui.component.animatedBorder
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.dordaNixColor
import coil3.compose.AsyncImage
import kotlinx.coroutines.launch

@Composable
fun PartnerScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    onAppNavigateTo: (AppNavigationScreen) -> Unit
) {

    // hiltViewModel ties the view model to the nearest ViewModelStoreOwner, so its state survives
    // recomposition and configuration changes while this screen stays on the back stack.
    val viewModel = hiltViewModel<PartnerScreenViewModel>()

    val state = viewModel.state

    BackHandler(enabled = false) {}

    // Keyed on Unit, this collection starts once when the screen enters composition and is
    // cancelled when it leaves. Each AppNavigationScreen the view model emits is handed to
    // onAppNavigateTo in order.
    LaunchedEffect(Unit) {
        viewModel.appNavigationEvent.collect {
            onAppNavigateTo(it)
        }
    }

    // Only the state and a reference to onEvent go down, which keeps PartnerScreenView free of the
    // view model and callable from the preview.
    PartnerScreenView(
        modifier = modifier,
        values = paddingValues,
        state = state,
        onEvent = viewModel::onEvent
    )
}

/**
 * Every parameter has a default so the preview can call it with no arguments. The view reads state
 * and sends PartnerScreenEvent values through onEvent; it keeps no screen data of its own beyond
 * remembered UI objects.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PartnerScreenView(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    state: PartnerScreenState = PartnerScreenState(),
    view: View? = LocalView.current,
    onEvent: (PartnerScreenEvent) -> Unit = {}
) {

    val refreshState = rememberPullToRefreshState()
    // LocalActivity can be null, for example outside an activity, which is why the share action
    // calls startActivity through a safe call.
    val context = LocalActivity.current

    // Both strings are resolved here during composition because stringResource is composable and
    // cannot be called inside the share row's onClick lambda.
    val refLinkText = stringResource(R.string.pavloffme_729, AppState.dordaNixRefLink)
    val refMessageText = stringResource(R.string.elsavel_s37)

    val clipboard = LocalClipboard.current
    val lifecycleOwner = LocalLifecycleOwner.current

    val scope = rememberCoroutineScope()
    // The observer is added once on entry and removed in onDispose, so events stop when the screen
    // leaves. A newly added lifecycle observer is first sent the events that bring it up to the
    // owner's current state, so the view model also gets, for example, ON_CREATE, ON_START and
    // ON_RESUME right away when the screen opens on a resumed owner.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(PartnerScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Whether the dialog shows is decided by state.refGuideBottomSheetState. Dismissing only sends
    // DismissRefGuideDialog, so it closes only after the view model clears that flag.
    RefGuideDialog(
        state = state.refGuideBottomSheetState,
        onDismissRequest = { onEvent(PartnerScreenEvent.DismissRefGuideDialog) }
    )

    // Like the guide dialog, this one is driven by state.fullStatsDialogState and closes only when
    // the view model reacts to DismissFullStatsDialog. A tap on a profile inside it is sent as the
    // same ProfileOnClick event used by the rest of the screen.
    ReferralsInfoDialog(
        state = state.fullStatsDialogState,
        onDismiss = { onEvent(PartnerScreenEvent.DismissFullStatsDialog) },
        stats = state.refEarnings,
        refs = state.fullRefsList,
        currencyCode = state.currencyCode,
        profileOnClick = { id -> onEvent(PartnerScreenEvent.ProfileOnClick(id)) }
    )

    // Any one of the three flags blurs the content behind it. For example, when refreshing starts
    // the radius goes from 0 to 20 dp over 800 ms, and it goes back to 0 only once all three flags
    // are false.
    val blurRadius = if (state.fullStatsDialogState || state.refGuideBottomSheetState || state.refreshingState) 20.dp else 0.dp
    val animatedRadius by animateDpAsState(
        targetValue = blurRadius,
        animationSpec = tween(durationMillis = 800)
    )

    // onRefresh plays a haptic click, if a view is present, and then sends Refresh. The indicator
    // keeps spinning until the view model sets refreshingState back to false.
    PullToRefreshBox(
        isRefreshing = state.refreshingState,
        onRefresh = { view?.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK); onEvent(PartnerScreenEvent.Refresh) },
        modifier = modifier.fillMaxSize(),
        state = refreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = refreshState,
                isRefreshing = state.refreshingState,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = MaterialTheme.colorScheme.surface,
                color = MaterialTheme.colorScheme.primary,
            )
        }
    ) {

        val primaryColor = MaterialTheme.colorScheme.primary

        // Modifier order matters here. The blur comes before background, so the background is
        // blurred too, and padding comes after verticalScroll, so the 17 dp bottom gap is part of
        // the scrolled content rather than a fixed frame.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .blur(animatedRadius)
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 17.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer7V()

            // animateContentSize smooths the Box's height when its content changes size, for
            // example when the inviter row appears after the state gains an inviter.
            Box(
                modifier = Modifier.animateContentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                when {
                    // Modifier.blur only takes effect on Android 12 (API 31, S) and above, so the
                    // blurred canvas arc is drawn only there. Older versions get GradientArcRadial
                    // instead.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        // matchParentSize makes the canvas as large as the Box's other child, the
                        // header column, so the glow covers the header without changing the Box's
                        // measured size.
                        Canvas(
                            modifier = Modifier
                                .matchParentSize()
                                .blur(50.dp)
                                .alpha(0.3f)
                                .padding(top = 10.dp)
                        ) {
                            // A filled pie wedge (useCenter) in the primary color, starting at 180
                            // degrees and sweeping -150 degrees to end at 30 degrees, sized to the
                            // whole canvas. It is then blurred by 50 dp and drawn at 30% alpha.
                            drawArc(
                                color = primaryColor,
                                startAngle = 180f,
                                sweepAngle = -150f,
                                useCenter = true,
                                size = size,
                            )
                        }
                    }
                    else -> {
                        GradientArcRadial(alpha = 0.4f)
                    }
                }

                // Only this column takes the top inset from values, so the header clears the top
                // bar while the glow behind it still starts at the top edge of the Box.
                Column(
                    modifier = Modifier.padding(top = values.calculateTopPadding()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Giving clickable its own interaction source with indication = null means no
                    // ripple is drawn when the avatar cluster is tapped.
                    val avatarScaleInteraction = remember { MutableInteractionSource() }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                bottom = 14.dp
                            )
                            .padding(horizontal = 17.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The 90 dp box stacks three avatars: 45 dp top-left, 35 dp top-right and
                        // 60 dp bottom-center. A tap sends MoreOnClick.
                        Box(
                            modifier = Modifier
                                .bounceClick()
                                .size(90.dp)
                                .clickable(
                                    interactionSource = avatarScaleInteraction,
                                    indication = null
                                ) {
                                    onEvent(PartnerScreenEvent.MoreOnClick)
                                },
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The index 0, 1 and 2 lookups need state.refPics to have at least
                            // three entries; fewer would throw during composition.
                            AsyncImage(
                                model = state.refPics[0],
                                contentDescription = null,
                                modifier = Modifier
                                    .size(45.dp)
                                    .clip(CircleShape)
                                    .background(dordaNixColor.copy(alpha = 0.3f))
                                    .border(1.3.dp, MaterialTheme.colorScheme.primary, CircleShape)
                            )

                            AsyncImage(
                                model = state.refPics[1],
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .size(35.dp)
                                    .clip(CircleShape)
                                    .background(dordaNixColor.copy(alpha = 0.2f))
                                    .border(1.dp, MaterialTheme.colorScheme.primary, CircleShape)
                            )

                            AsyncImage(
                                model = state.refPics[2],
                                contentDescription = null,
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .size(60.dp)
                                    .clip(CircleShape)
                                    .background(dordaNixColor.copy(alpha = 0.4f))
                                    .border(1.5.dp, MaterialTheme.colorScheme.primary, CircleShape)
                            )
                        }

                        Spacer14H()

                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            AnimatedTextForIntCounter(count = state.refs)

                            Text(
                                text = stringResource(R.string.pavloffme_741),
                            )
                        }
                    }

                    // The inviter row is composed only when the state has an inviter. This inner
                    // avatarScaleInteraction shadows the one above and is remembered only while
                    // the row exists.
                    state.inviter?.let { inviter ->
                        val avatarScaleInteraction = remember { MutableInteractionSource() }

                        Row(
                            modifier = Modifier
                                .bounceClick()
                                .fillMaxWidth()
                                .padding(
                                    bottom = 14.dp
                                )
                                .padding(horizontal = 17.dp)
                                .clickable(
                                    interactionSource = avatarScaleInteraction,
                                    indication = null
                                ) {
                                    // A tap opens the inviter's profile through the same
                                    // ProfileOnClick event used by the dialog and the top list.
                                    onEvent(PartnerScreenEvent.ProfileOnClick(inviter.userId))
                                },
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AsyncImage(
                                model = inviter.pic,
                                contentDescription = null,

                                modifier = Modifier
                                    .clip(MaterialShapes.Gem.toShape())
                                    .size(30.dp),
                                contentScale = ContentScale.Crop
                            )
                            Spacer7H()
                            TextForButton(text = stringResource(R.string.pavloffme_751, inviter.name))
                        }
                    }
                }
            }

            Spacer14V()

            // The opens hint and the referral chart appear only when statisticState is set. When
            // it is off, the spacers inside this block are dropped too.
            if(state.statisticState) {

                TextForHint(
                    modifier = Modifier.fillMaxWidth()
                        .padding(
                            horizontal = 17.dp,
                        ),
                    text = stringResource(R.string.pavloffme_750, state.refLinkOpens),
                    align = TextAlign.Center
                )

                Spacer14V()

                LineRefsChart(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .padding(horizontal = 20.dp),
                    values = state.refStats,
                    chartTitle = stringResource(R.string.pavloffme_824),
                )

                Spacer14V()
            }

            // hintsEnabled also controls the hint line under each share row below. Here it shows a
            // row that sends InfoOnClick.
            if (state.hintsEnabled) {
                GlassRow(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 17.dp),
                    onClick = { onEvent(PartnerScreenEvent.InfoOnClick) }
                ) {
                    TextForHint(
                        text = "↓"
                    )
                }
            }

            // animatedBorder draws this offer row's moving border. The row has no click handler
            // and shows only when refOffer3State is true.
            if (state.refOffer3State) {
                StyledRow(
                    modifier = Modifier.fillMaxWidth()
                        .padding(top = 7.dp)
                        .padding(horizontal = 17.dp)
                        .animatedBorder()
                ) {
                    TextForButton(
                        text = "🔥 " + stringResource(R.string.pavloffme_722) + "!",
                    )
                }

            }

            // ---------------- REFERRAL SHARE ----------------

            Spacer14V()

            Text(
                text = stringResource(R.string.pavloffme_748),
                modifier = Modifier.padding(horizontal = 17.dp)
            )

            Spacer7V()

            // Tapping builds a plain-text ACTION_SEND intent that carries refLinkText and opens
            // the system chooser, titled with refMessageText. With no activity, nothing happens.
            StyledRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp), onClick = {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_TEXT, refLinkText)
                        type = "text/plain"
                    }
                    context?.startActivity(Intent.createChooser(shareIntent, refMessageText))
                }) {
                Image30(painter = painterResource(R.drawable.share_ic))
                Spacer7H()
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextForTitleInButton(text = stringResource(R.string.elsavel_s37))
                    if (state.hintsEnabled) {
                        TextForHint(text = stringResource(R.string.elsavel_s82))
                    }
                }
            }

            Spacer7V()

            // The copy helpers are suspend functions, so they run in the remembered scope, which
            // is cancelled when this view leaves composition. Each helper is passed onEvent so it
            // can report the copy.
            StyledRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                onClick = { scope.launch { copyRefCode(clipboard, onEvent) } }
            ) {
                Image30(painter = painterResource(R.drawable.link_ic))
                Spacer7H()
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title includes AppState.refCode, read at composition time, so it shows
                    // whatever value AppState holds when the screen recomposes.
                    TextForTitleInButton(text = stringResource(R.string.pavloffme_744, AppState.refCode))
                    if (state.hintsEnabled) {
                        TextForHint(text = stringResource(R.string.pavloffme_745))
                    }
                }
            }

            Spacer7V()

            StyledRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                onClick = { scope.launch { copyDordaNixRefLink(clipboard, onEvent) } }
            ) {
                Image30(painter = painterResource(R.drawable.copy_ic))
                Spacer7H()
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextForTitleInButton(text = stringResource(R.string.pavloffme_746))
                    if (state.hintsEnabled) {
                        TextForHint(text = stringResource(R.string.pavloffme_747))
                    }
                }
            }

            Spacer7V()

            StyledRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                onClick = { scope.launch { copyText(clipboard, onEvent) } },
            ) {
                Image30(painter = painterResource(R.drawable.copy_ic))
                Spacer7H()
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // This literal is repeated in copyText; if it changes here, change it there as
                    // well so the copied text matches the label.
                    TextForTitleInButton(text = "#DordaNixMoney")
                    if (state.hintsEnabled) {
                        TextForHint(text = stringResource(R.string.elsavel_s83))
                    }
                }
            }

            Spacer14V()


            Text(
                text = stringResource(R.string.elsavel_s129),
                modifier = Modifier.padding(horizontal = 17.dp)
            )

            Spacer7V()

            // Entries come from state.globalRefTop, and a tap opens the chosen profile through
            // ProfileOnClick.
            HorizontalTopList(
                items = state.globalRefTop,
                profileOnClick = { id -> onEvent(PartnerScreenEvent.ProfileOnClick(id)) },
            )

            // A spacer as tall as the bottom inset lets the last items scroll clear of a bottom
            // bar. The 17 dp column padding adds to it.
            Spacer(Modifier.height(values.calculateBottomPadding()))

        }
    }
}

/**
 * Renders the view with all defaults: an empty PartnerScreenState, no-op events and the preview's
 * LocalView.
 */
@Preview(showBackground = true)
@Composable
fun PartnerScreenViewPreview() {

    DordaNixTheme {

        PartnerScreenView()
    }
}

/** Copies the app's hashtag, the text of the row that shows it. */
suspend fun copyText(
    clipboardManager: Clipboard,
    onEvent: (PartnerScreenEvent) -> Unit
) {
    // setClipEntry is a suspend call, which is why copyText is suspend and launched from a
    // coroutine. The "hashtag" argument is the ClipData label, not copied text.
    clipboardManager.setClipEntry(ClipEntry(ClipData.newPlainText("hashtag", "#DordaNixMoney")))
    // DataCopied is sent only after setClipEntry returns, so if that call throws or its coroutine
    // is cancelled, no event is sent.
    onEvent(PartnerScreenEvent.DataCopied)
}
