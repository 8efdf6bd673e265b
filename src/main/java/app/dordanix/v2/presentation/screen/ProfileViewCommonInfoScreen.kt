/*
 * Shows a profile page and routes every user action back to a view model as screen events.
 * ProfileViewCommonInfoScreen gets a Hilt view model scoped to the navigation entry. It forwards
 * the view model's navigation events to the caller and hands its state and onEvent to
 * ProfileViewCommonInfoScreenView. The view is stateless apart from animation and firework state.
 * It draws the dialogs, blurs the page while one is open, and shows a loading indicator until the
 * state has a name. Lifecycle events from the hosting owner are also turned into screen events, so
 * the view model can react to resume or pause.
 */
package app.dordanix.v2.presentation.screen

import android.os.Build
import android.app.Activity
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.dordanix.R
import app.dordanix.openLinkSafe
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.ProfileViewCommonInfoScreenEvent
import app.dordanix.v2.presentation.screen.state.ProfileViewCommonInfoScreenState
import app.dordanix.v2.presentation.screen.viewmodel.ProfileViewCommonInfoScreenViewModel
import app.dordanix.v2.presentation.ui.component.DordaNixPayDialog
import app.dordanix.v2.presentation.ui.component.ClanPremiumStarLittle
import app.dordanix.v2.presentation.ui.component.DialogWithOneButton
import app.dordanix.v2.presentation.ui.component.GlassRow
import app.dordanix.v2.presentation.ui.component.GradientArcRadial
import app.dordanix.v2.presentation.ui.component.HorizontalTopList
import app.dordanix.v2.presentation.ui.component.Image35
import app.dordanix.v2.presentation.ui.component.LoadingIndicatorMini
import app.dordanix.v2.presentation.ui.component.PremiumStarLittle
import app.dordanix.v2.presentation.ui.component.ReportDialog
import app.dordanix.v2.presentation.ui.component.SendGiftDialog
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StickerWidget
import app.dordanix.v2.presentation.ui.component.StyledIconButton
import app.dordanix.v2.presentation.ui.component.StyledLikeButton
import app.dordanix.v2.presentation.ui.component.StyledRow
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TextForName
import app.dordanix.v2.presentation.ui.component.TextForOtherName
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton
import app.dordanix.v2.presentation.ui.component.TransferDialog
import app.dordanix.v2.presentation.ui.theme.dordaNixColor
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.telegramColor
import coil3.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Entry point used by navigation. It only wires the view model to the stateless view, so all
 * behaviour changes belong in the view model or in ProfileViewCommonInfoScreenView.
 */
@Composable
fun ProfileViewCommonInfoScreen(
    paddingValues: PaddingValues,
    backStackEntry: NavBackStackEntry,
    onAppNavigate: (AppNavigationScreen) -> Unit,
    onBack: () -> Unit
) {
    // Scoping to backStackEntry ties the view model to this navigation destination. It survives
    // recomposition and configuration changes and is cleared when the entry leaves the back stack.
    val screenViewModel = hiltViewModel<ProfileViewCommonInfoScreenViewModel>(
        viewModelStoreOwner = backStackEntry
    )
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. Navigation requests emitted while the screen is not composed are not
    // forwarded here.
    LaunchedEffect(Unit) {
        screenViewModel.appNavigationEvent.collect { onAppNavigate(it) }
    }

    // Read once per composition and passed down. The view redraws only when this composable
    // recomposes with a new state value.
    val state = screenViewModel.state
    ProfileViewCommonInfoScreenView(
        paddingValues = paddingValues,
        state = state,
        onEvent = screenViewModel::onEvent,
        onBack = onBack
    )
}

/**
 * Every parameter has a default so the preview can render it with an empty state. activity and
 * view come from composition locals unless a caller overrides them.
 */
@Composable
fun ProfileViewCommonInfoScreenView(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    activity: Activity? = LocalActivity.current,
    view: View = LocalView.current,
    state: ProfileViewCommonInfoScreenState = ProfileViewCommonInfoScreenState(),
    onEvent: (ProfileViewCommonInfoScreenEvent) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Taken from the composition so the observer below attaches to whatever lifecycle hosts this
    // screen, usually the navigation back-stack entry.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Registers one observer for the lifetime of this composition and removes it in onDispose.
    // Without the removal, the lifecycle would keep sending events through a stale onEvent after
    // the screen is gone.
    DisposableEffect(Unit) {
        // Every lifecycle event, from ON_CREATE through ON_DESTROY, is wrapped unchanged and sent
        // to the view model.
        val observer = LifecycleEventObserver { _, event ->
            onEvent(ProfileViewCommonInfoScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Despite the name, this value is used as the blur radius of the page behind the dialogs. It
    // moves to 20.dp over 800 ms when any of the five dialog flags is true, and back to 0.dp when
    // all are false.
    val paddingAnimated by animateDpAsState(
        targetValue = if (
            state.errorDialogState ||
            state.giftDialogState ||
            state.dordaNixPayDialogState ||
            state.reportDialogState ||
            state.transferDialogState
        ) 20.dp else 0.dp,
        animationSpec = tween(
            durationMillis = 800
        )
    )

    // Unlike the dialogs below, this one is only composed while its flag is true. Back press and
    // outside taps are disabled, so the button is the normal way out.
    if (state.errorDialogState) {
        // The button calls onBack before sending ErrorDialogDismiss, so the screen is popped and
        // the dialog flag cleared in the same click.
        DialogWithOneButton(
            painter = painterResource(R.drawable.fail_ic),
            title = stringResource(R.string.elsavel_s201),
            message = stringResource(R.string.elsavel_s202),
            confirmButtonText = stringResource(R.string.pavloffme_718),
            onDismissRequest = { onEvent(ProfileViewCommonInfoScreenEvent.ErrorDialogDismiss) },
            onButtonClick = {
                onBack()
                onEvent(ProfileViewCommonInfoScreenEvent.ErrorDialogDismiss)
            },
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    }

    // The gift, pay, report and transfer dialogs are always composed and receive their visibility
    // as a flag, so they can run their own show and hide handling.
    SendGiftDialog(
        state = state.giftDialogState,
        gifts = state.gifts,
        currencyCode = state.currencyCode,
        canSendMoney = state.canSendMoney,
        onDismiss = { onEvent(ProfileViewCommonInfoScreenEvent.GiftDialogDismiss) },
        onGiftSelect = { gift -> onEvent(ProfileViewCommonInfoScreenEvent.SelectGift(gift)) },
        onPremiumClick = { onEvent(ProfileViewCommonInfoScreenEvent.PremiumPassOnClick) },
        onTransferClick = { onEvent(ProfileViewCommonInfoScreenEvent.TransferOnClick) }
    )

    // The pay dialog's picture, texts, plans and button state all come from state. Confirming
    // sends only the chosen plan id back.
    DordaNixPayDialog(
        state = state.dordaNixPayDialogState,
        onDismiss = { onEvent(ProfileViewCommonInfoScreenEvent.DordaNixPayDialogDismiss) },
        pic = state.dordaNixPayPic,
        title = state.dordaNixPayTitle,
        description = state.dordaNixPayDescription,
        plans = state.dordaNixPayPlans,
        currencyCode = state.currencyCode,
        buttonState = state.dordaNixPayButtonState,
        onConfirm = { planId -> onEvent(ProfileViewCommonInfoScreenEvent.DordaNixPayConfirm(planId)) }
    )

    // The report text lives in state: each keystroke goes out as ReportOnChange and comes back as
    // text, and the confirm button is enabled from state too.
    ReportDialog(
        showSheet = state.reportDialogState,
        onDismiss = { onEvent(ProfileViewCommonInfoScreenEvent.ReportDialogDismiss) },
        text = state.reportText,
        onValueChanged = { text -> onEvent(ProfileViewCommonInfoScreenEvent.ReportOnChange(text)) },
        onConfirm = { onEvent(ProfileViewCommonInfoScreenEvent.ReportConfirm) },
        buttonEnabled = state.reportDialogConfirmButtonEnabled
    )

    // Sends an empty string as the picture when state.pic is null. The typed sum goes out through
    // TransferSumChange and returns as sumValue.
    TransferDialog(
        state = state.transferDialogState,
        sumLimit = state.transferLimit,
        onDismiss = { onEvent(ProfileViewCommonInfoScreenEvent.TransferDialogDismiss) },
        onChange = { value -> onEvent(ProfileViewCommonInfoScreenEvent.TransferSumChange(value)) },
        pic = state.pic ?: "",
        transferStatus = state.transferStatus,
        sumValue = state.transferDialogSum,
        buttonEnabled = state.transferDialogButtonEnabled,
        onConfirm = {
            onEvent(ProfileViewCommonInfoScreenEvent.TransferConfirm)
        }
    )

    // Modifier order matters here. blur is applied before background, so the whole scrolled page,
    // background included, is blurred while a dialog is open. The 17.dp bottom padding is inside
    // the scroll, so it adds space after the last item.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .blur(paddingAnimated)
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 17.dp) // standard padding here
    ) {
        // Pushes content below the top system inset supplied by the scaffold; the matching bottom
        // inset is added as the last child.
        Spacer(Modifier.height(paddingValues.calculateTopPadding())) // insets padding top
        Spacer7V()

        // Switches with an animation between the loaded profile and a loading indicator. A
        // non-null name is the only signal that the profile has loaded.
        AnimatedContent(
            targetState = state.name != null
        ) { value ->
            if (value) {
                // This branch runs only when name was non-null, which is what the !! on the name
                // further down relies on.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The Box stacks three layers: the glow behind, the centred user info, and the
                    // action buttons pinned to the top. animateContentSize smooths height changes
                    // such as the title appearing.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .animateContentSize()
                    ) {
                        // Modifier.blur only takes effect on Android 12 (API 31, VERSION_CODES.S)
                        // and newer. Older devices get GradientArcRadial instead of a blurred arc.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // The canvas fills the Box, then is blurred by 50.dp and drawn at 30%
                            // opacity. The 10.dp top padding shifts the arc down.
                            Canvas(
                                modifier = Modifier
                                    .matchParentSize()
                                    .blur(50.dp)
                                    .alpha(0.3f)
                                    .padding(top = 10.dp)
                            ) {
                                // Angles are in degrees, with 0 at 3 o'clock and positive sweeps
                                // running clockwise. Starting at 180 (9 o'clock) and sweeping -150
                                // runs counter-clockwise through the bottom and ends at 30°. With
                                // useCenter true, this gives a filled wedge over the lower part of
                                // the oval.
                                drawArc(
                                    color = dordaNixColor,
                                    startAngle = 180f,
                                    sweepAngle = -150f,
                                    useCenter = true,
                                    size = size
                                )
                            }
                        } else {
                            // Drawn at 0.4 alpha instead of the 0.3 used on the canvas path above.
                            GradientArcRadial(alpha = 0.4f)
                        }

                        // user info
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 17.dp)
                                .padding(17.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The avatar is cropped into an 80.dp circle. The surface-colour
                            // background shows while the image loads or if state.pic is null.
                            AsyncImage(
                                model = state.pic,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(80.dp)
                                    .clip(CircleShape)
                                    .background(MaterialTheme.colorScheme.surface),
                                contentScale = ContentScale.Crop
                            )
                            Spacer14V()
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The name is styled differently for premium users, and a small
                                // star follows it only when isPremium is true.
                                TextForName(text = state.name!!, isPremiumUser = state.isPremium)
                                if (state.isPremium) {
                                    Spacer7H()
                                    PremiumStarLittle()
                                }
                            }
                            // Everything inside, including the infinite transition, exists only
                            // while title is non-null, so no shimmer animation runs for profiles
                            // without a title.
                            state.title?.let {
                                // One pass from 0 to 1 takes 15 seconds at constant speed and then
                                // restarts, so the highlight drifts slowly across the text.
                                val shimmerTransition = rememberInfiniteTransition("ShimmeringTextTransition")
                                // Read through a delegate, so every frame that changes the
                                // progress recomposes this block and creates a new brush.
                                val shimmerProgress by shimmerTransition.animateFloat(
                                    initialValue = 0f,
                                    targetValue = 1f,
                                    animationSpec = infiniteRepeatable(
                                        animation = tween(durationMillis = 15000, easing = LinearEasing)
                                    ),
                                    label = "ShimmerProgress"
                                )
                                // gradient sliding across the text with the shimmer progress
                                val brush = remember(shimmerProgress) {
                                    // createShader receives the measured text size. The gradient
                                    // spans exactly one text width and ends at width × progress.
                                    // For example, with width 200 and progress 0.25 the offset is
                                    // 50 and the gradient runs from x = -150 to x = 50.
                                    // TileMode.Mirror repeats it beyond those points, so the white
                                    // band sweeps across as the progress grows.
                                    object : ShaderBrush() {
                                        override fun createShader(size: Size): Shader {
                                            val offset = size.width * shimmerProgress
                                            return LinearGradientShader(
                                                colors = listOf(dordaNixColor, Color.White, dordaNixColor),
                                                from = Offset(offset - size.width, 0f),
                                                to = Offset(offset, 0f),
                                                tileMode = TileMode.Mirror
                                            )
                                        }
                                    }
                                }
                                // The brush replaces a solid colour, so the title text is painted
                                // with the moving gradient.
                                Text(
                                    text = it,
                                    style = TextStyle(
                                        brush = brush,
                                        fontWeight = FontWeight.SemiBold,
                                        fontSize = 16.sp
                                    )
                                )
                            }
                            //via id and tag
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The ID is always shown, and the tag is appended after a
                                // separator only when state.tag is non-null. Both use the
                                // secondary colour at 45% alpha.
                                Text(
                                    text = "ID:" + state.profileId,
                                    color = MaterialTheme.colorScheme.secondary.copy(0.45f),
                                    fontSize = 14.sp
                                )
                                state.tag?.let {
                                    Text(
                                        text = "・@$it",
                                        color = MaterialTheme.colorScheme.secondary.copy(0.45f),
                                        fontSize = 14.sp
                                    )
                                }
                            }
                            // The firework animation fills the Box behind the subscribe button, so
                            // it is sized by the button.
                            Box(
                                modifier = Modifier
                            ) {
                                // Loaded from the app's assets. The composition is null until
                                // parsing finishes, and LottieAnimation draws nothing in that
                                // time.
                                val composition by rememberLottieComposition(
                                    LottieCompositionSpec.Asset("firework.lottie")
                                )
                                // Local UI state, not part of the screen state. It resets whenever
                                // this branch leaves composition, for example after returning to
                                // the loading branch.
                                var isPlaying by remember { mutableStateOf(false) }
                                // Plays the composition a single time once isPlaying becomes true.
                                // The returned progress drives the LottieAnimation below.
                                val progress by animateLottieCompositionAsState(
                                    composition,
                                    isPlaying,
                                    iterations = 1
                                )
                                LottieAnimation(
                                    composition = composition,
                                    progress = { progress },
                                    modifier = Modifier
                                        .matchParentSize()
                                )
                                // isPlaying is set from the subscribed value of the current state,
                                // before the view model handles the event. The firework therefore
                                // plays only when the user was not yet subscribed, that is, when
                                // the click subscribes.
                                TextButton(
                                    onClick = {
                                        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                                        isPlaying = state.subscribed.not()
                                        onEvent(ProfileViewCommonInfoScreenEvent.SubscribeToProfile)
                                    }
                                ) {
                                    // The label follows state.subscribed. It changes only after
                                    // the view model updates the state in response to
                                    // SubscribeToProfile.
                                    Text(
                                        stringResource(
                                            if (state.subscribed.not()) R.string.elsavel_s340 else R.string.elsavel_s341
                                        )
                                    )
                                }
                            }
                        } //user info

                        // gift, report and likes
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.TopCenter)
                                .padding(17.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // SpaceBetween puts the gift button at the start edge and the like and
                            // report buttons in a right-aligned column at the end edge.
                            StyledIconButton(
                                onClick = { onEvent(ProfileViewCommonInfoScreenEvent.GiftOnClick) },
                                painter = painterResource(R.drawable.featured_seasonal_and_gifts_24px)
                            )
                            Column(
                                horizontalAlignment = Alignment.End
                            ) {
                                // The like count comes from state. A click only sends LikeOnClick,
                                // so the number changes only when the view model updates
                                // likesCount.
                                StyledLikeButton(onClick = {
                                    onEvent(ProfileViewCommonInfoScreenEvent.LikeOnClick)
                                }, likes = state.likesCount)
                                Spacer7V()
                                StyledIconButton(
                                    onClick = { onEvent(ProfileViewCommonInfoScreenEvent.ReportOnClick) },
                                    painter = painterResource(R.drawable.report)
                                )
                            }
                        }
                    }

                    // The sticker header and widget are left out entirely when the list is empty,
                    // so no empty section is shown.
                    if (state.stickers.isNotEmpty()){
                        Spacer14V()
                        Text(stringResource(R.string.elsavel_s132),
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp))
                        Spacer7V()
                        StickerWidget(
                            items = state.stickers
                        )
                    }
                    //more info
                    if (state.tgChannel != null) {
                        // Tapping builds a t.me link from the channel's username. The link is
                        // opened only when an Activity is available, as in a preview there may be
                        // none, and the trailing lambda passed to openLinkSafe is empty.
                        GlassRow(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp),
                            onClick = {
                                if (activity != null) {
                                    activity.openLinkSafe("https://t.me/" + state.tgChannel.username) {}
                                }
                            }
                        ) {
                            // The 35.dp avatar sits at the top-start of a 45.dp box, and the 25.dp
                            // Telegram badge is aligned bottom-end, so the badge overlaps the
                            // avatar's corner. The badge's surface-coloured circle and 2.5.dp
                            // padding separate it from the image.
                            Box(
                                modifier = Modifier.size(45.dp)
                            ) {
                                AsyncImage(
                                    model = state.tgChannel.pic,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(35.dp)
                                        .clip(CircleShape),
                                    contentScale = ContentScale.Crop
                                )
                                Icon(
                                    painter = painterResource(R.drawable.telegram_mono_icon),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(25.dp)
                                        .align(Alignment.BottomEnd)
                                        .background(MaterialTheme.colorScheme.surface, CircleShape)
                                        .padding(2.5.dp),
                                    tint = telegramColor
                                )
                            }
                            Spacer7H()
                            Column {
                                TextForTitleInButton(text = state.tgChannel.name)
                                // The subscriber count is shortened by
                                // AppState.formatBigIntToShort before it is placed into the
                                // formatted string resource.
                                TextForHint(
                                    text = stringResource(
                                        R.string.pavloffme_954,
                                        AppState.formatBigIntToShort(state.tgChannel.subs)
                                    )
                                )
                            }
                        }
                    }

                    Spacer14V()
                    Text(
                        stringResource(R.string.pavloffme_521),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp)
                    )
                    Spacer7V()
                    // With no clan, a row saying so stands under the heading.
                    if (state.clanInfo == null) {
                        GlassRow(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp),
                            content = clanRowContent
                        )
                    } else {
                        // There are four string resources and permission is used directly as an
                        // index, so it must be 0 to 3. Any other value throws
                        // IndexOutOfBoundsException during composition.
                        val permissions = listOf(
                            R.string.pavloffme_529, R.string.pavloffme_530,
                            R.string.pavloffme_531, R.string.pavloffme_532, )
                        GlassRow(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp),
                            onClick = { onEvent(ProfileViewCommonInfoScreenEvent.ClanOnClick) }
                        ) {
                            // The clan picture is clipped to the nine-sided cookie shape. The
                            // background uses the same shape, so the backdrop shows only inside
                            // that outline while the image loads.
                            AsyncImage(
                                model = state.clanInfo.pic,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(35.dp)
                                    .background(
                                        MaterialTheme.colorScheme.background,
                                        MaterialShapes.Cookie9Sided.toShape()
                                    )
                                    .clip(MaterialShapes.Cookie9Sided.toShape()),
                                contentScale = ContentScale.Crop
                            )
                            Spacer7H()
                            Column {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // As with the user's name, premium clans get different name
                                    // styling plus a trailing clan star.
                                    TextForOtherName(text = state.clanInfo.name, isPremiumUser = state.clanInfo.isPremium)
                                    if (state.clanInfo.isPremium) {
                                        Spacer7H()
                                        ClanPremiumStarLittle()
                                    }
                                }
                                TextForHint(text = stringResource(permissions[state.clanInfo.permission]))
                            }
                        }
                    }

                    // invite is offered when the viewer is in a clan other than this profile's
                    if (AppState.clanId.collectAsState().value != null &&
                        AppState.clanId.collectAsState().value != state.clanInfo?.id
                    ) {
                        // The invite row reads AppState.clanId as Compose state, so it appears or
                        // disappears when the viewer's clan changes, with no change to screen
                        // state. A profile with no clan (clanInfo null) never matches a non-null
                        // clanId, so the row shows.
                        Spacer7V()
                        StyledRow(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp),
                            onClick = { onEvent(ProfileViewCommonInfoScreenEvent.ClanInviteOnClick) },
                            content = mailRowContent
                        )
                    }

                    // The referral section is shown for any non-zero count. The count goes into
                    // the header string, and the list is rendered from state.refs, so the two come
                    // from separate fields.
                    if (state.refCount != 0) {
                        Spacer14V()
                        Text(
                            stringResource(R.string.pavloffme_814, state.refCount),
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp)
                        )
                        Spacer7V()
                        // The list hides place numbers and ignores taps on profiles, since
                        // profileOnClick does nothing.
                        HorizontalTopList(
                            items = state.refs,
                            profileOnClick = {},
                            needToShowPlace = false
                        )
                    }

                    // The trophy section is always present once the profile is loaded, and the
                    // count is shortened with the same formatter as the channel's subscriber
                    // count.
                    Spacer14V()
                    Text(
                        stringResource(R.string.pavloffme_CUPS),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp)
                    )
                    Spacer7V()
                    GlassRow(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp)
                    ) {
                        Image35(painter = painterResource(R.drawable.trophy_line))
                        Spacer7H()
                        TextForTitleInButton(
                            text = stringResource(
                                R.string.pavloffme_813,
                                AppState.formatBigIntToShort(state.trophy)
                            )
                        )
                    }
                }
            } else {
                // Shown while name is null. fillMaxSize inside a vertically scrolling column does
                // not fill the viewport height, so the indicator sits just below the top spacer.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer14V()
                    LoadingIndicatorMini()
                }
            }
        }
        // Adds the bottom system inset inside the scroll, so the last section can be scrolled
        // clear of the navigation bar.
        Spacer(Modifier.height(paddingValues.calculateBottomPadding()))
    }
}

/**
 * Renders with the default empty state, which has a null name, so the preview shows the loading
 * branch unless a state is supplied.
 */
@Preview
@Composable
fun ProfileViewCommonInfoScreenView_Preview() {
    DordaNixTheme {
        ProfileViewCommonInfoScreenView(
            paddingValues = PaddingValues()
        )
    }
}
