/*
 * Renders the profile tab. ProfileScreen gets a Hilt view model, forwards its navigation events to
 * the caller, and passes its state and onEvent to ProfileScreenView. ProfileScreenView takes
 * screen-specific values from ProfileScreenState and account data (picture, name, premium days,
 * tag, push settings, stealth mode) from AppState flows, and reports most user actions back as
 * ProfileScreenEvent values. A few actions bypass the view model and go straight to the activity
 * or AppState: notification settings, external links, the support chat and the social dialog.
 * Lifecycle events of the host are forwarded as events too, and refreshing or an open promo dialog
 * blurs the content.
 */
package app.dordanix.v2.presentation.screen

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil3.compose.AsyncImage
import app.dordanix.R
import app.dordanix.openLinkSafe
import app.dordanix.activities.GlobalChatActivity
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.LocalPrefTemplateData
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.MainNavigationScreenEvent
import app.dordanix.v2.presentation.screen.state.ProfileScreenEvent
import app.dordanix.v2.presentation.screen.state.ProfileScreenState
import app.dordanix.v2.presentation.screen.viewmodel.ProfileScreenViewModel
import app.dordanix.v2.presentation.ui.component.animatedBorder
import app.dordanix.v2.presentation.ui.component.AppSettings
import app.dordanix.v2.presentation.ui.component.ClanWidget
import app.dordanix.v2.presentation.ui.component.Image30
import app.dordanix.v2.presentation.ui.component.InboxButton
import app.dordanix.v2.presentation.ui.component.PremiumMarquee
import app.dordanix.v2.presentation.ui.component.PromoCodeDialog
import app.dordanix.v2.presentation.ui.component.PushSettings
import app.dordanix.v2.presentation.ui.component.GradientArcRadial
import app.dordanix.v2.presentation.ui.component.StickerWidget
import app.dordanix.v2.presentation.ui.component.StyledIconButton
import app.dordanix.v2.presentation.ui.component.StyledRow
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TextForName
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton
import app.dordanix.v2.presentation.ui.component.PremiumStarLittle
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape

@Composable
fun ProfileScreen(
    modifier : Modifier = Modifier,
    paddingValues : PaddingValues,
    onAppNavigateTo: (AppNavigationScreen) -> Unit
) {
    // The view model is resolved through Hilt for the current view model store owner, so it
    // survives recomposition and configuration changes while that owner lives.
    val viewModel = hiltViewModel<ProfileScreenViewModel>()
    val activity = LocalActivity.current
    BackHandler(enabled = false) { }

    // Keyed on Unit, so the collector starts once when this enters composition and is cancelled
    // when it leaves; each emitted AppNavigationScreen goes to the caller in order.
    LaunchedEffect(Unit) {
        viewModel.appNavigationEvent.collect { onAppNavigateTo(it) }
    }

    val viewState = viewModel.state
    ProfileScreenView(
        modifier = modifier,
        paddingValues = paddingValues,
        state = viewState,
        onEvent = viewModel::onEvent,
        activity = activity,
    )
}

/**
 * Has defaults for every parameter, so the preview can call it with no arguments. activity and
 * view come from composition locals and may be null, which is why every use goes through ?. and
 * turns into a no-op.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreenView(
    modifier : Modifier = Modifier,
    paddingValues : PaddingValues = PaddingValues(0.dp),
    state : ProfileScreenState = ProfileScreenState(),
    onEvent: (ProfileScreenEvent) -> Unit = {},
    activity: Activity? = LocalActivity.current,
    view: View? = LocalView.current,
) {
    val pullToRefreshState = rememberPullToRefreshState()
    val surfaceColor = MaterialTheme.colorScheme.primary
    val lifecycleOwner = LocalLifecycleOwner.current

    // Every lifecycle event of the host owner becomes a LifecycleEvent for the view model. A newly
    // added observer is first brought up to the owner's current state, so if the owner is already
    // RESUMED it receives ON_CREATE, ON_START and ON_RESUME at once.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(ProfileScreenEvent.LifecycleEvent(event))
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Removing the observer on dispose keeps a screen that has left composition from still
            // receiving events.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Visibility, text and error come from state, and edits go back as PromoCodeChanged, so the
    // view model owns the typed code and must update promoCode for the field to change.
    PromoCodeDialog(state = state.promoCodeBottomSheetState,
        promoCode = state.promoCode,
        promoCodeErrorTextRes = state.promoCodeErrorTextRes,
        onPromoCodeChange = { onEvent(ProfileScreenEvent.PromoCodeChanged(newValue = it)) },
        onDismissRequest = { onEvent(ProfileScreenEvent.PromoCodeDialogDismiss) })

    // The spinner stays visible until the view model sets refreshingState back to false; this
    // composable never clears it itself.
    PullToRefreshBox(
        isRefreshing = state.refreshingState,
        onRefresh = {
            view?.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            onEvent(ProfileScreenEvent.Refresh)
        },
        modifier = modifier.fillMaxSize(),
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = state.refreshingState,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = MaterialTheme.colorScheme.surface,
                color = MaterialTheme.colorScheme.primary
            )
        }
    ) {
        // Blur is 0.dp only when the promo dialog is closed and no refresh is running; otherwise
        // it animates to 20.dp over 800 ms, e.g. opening the dialog fades the page into blur.
        // Padding after verticalScroll adds 17.dp at the end of the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .blur(animateDpAsState(
                    targetValue = if(!state.promoCodeBottomSheetState && !state.refreshingState) 0.dp else 20.dp,
                    animationSpec = tween(800)).value)
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState())
                .padding(bottom = 17.dp)) {
            // Top padding from the scaffold is added as scrollable space rather than as outer
            // padding, so content can scroll under the top bar but starts below it.
            Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding()))
            Spacer7V()
            // animateContentSize animates height changes of the header, for example when the tag
            // row appears.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()) {
                // Modifier.blur only has an effect from Android 12 (API 31), so the blurred arc is
                // drawn only there and older devices get GradientArcRadial at 0.40 alpha instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    Canvas(
                        modifier = Modifier.matchParentSize().blur(50.dp).alpha(0.25f).padding(top = 10.dp)
                    ) {
                        // Angles count clockwise from 3 o'clock: the arc starts at 180° (left) and
                        // sweeps -150° back to 30°, so the filled wedge covers the lower part from
                        // the left, through the bottom, to just below the right.
                        drawArc(color = surfaceColor, 180f, -150f, true, size = size)
                    }
                else
                    GradientArcRadial(alpha = 0.40f)

                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp).padding(17.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    // collectAsState reads the current picture and recomposes when the flow emits;
                    // the surface-colored circle shows through while loading or when there is no
                    // image.
                    AsyncImage(model = AppState.pic.collectAsState().value, contentDescription = null, modifier = Modifier.size(80.dp).clip(shape = CircleShape).background(MaterialTheme.colorScheme.surface),
                        contentScale = ContentScale.Crop)
                    Spacer14V()
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Any premiumDays value other than 0 counts as premium, here and for the
                        // star below; only exactly 0 shows a plain name without the star.
                        TextForName(text = AppState.name.collectAsState().value,
                            isPremiumUser = AppState.premiumDays.collectAsState().value != 0)
                        if (AppState.premiumDays.collectAsState().value != 0) {
                            Spacer7H()
                            PremiumStarLittle()
                        }
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "ID:" + AppState.userId.toString(), color = MaterialTheme.colorScheme.secondary.copy(0.45f), fontSize = 14.sp)
                        // The tag part is appended only when the flow holds a non-null value,
                        // giving text like ID:<id>・@<tag>.
                        if (AppState.tag.collectAsState().value != null) {
                            Text(text = "・@" + AppState.tag.collectAsState().value.toString(), color = MaterialTheme.colorScheme.secondary.copy(0.45f), fontSize = 14.sp)
                        }
                    }

                    TextButton({ onEvent(ProfileScreenEvent.ProfileSettingsOnClick) }, content = ComposableSingletonsProfileScreenKt.textButtonText)
                }

                // Declared after the centered column inside the same Box, so these buttons draw on
                // top and get touches first; gift sits left, inbox and stats stack on the right.
                Row(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(17.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top) {
                    StyledIconButton(onClick = { onEvent(ProfileScreenEvent.GiftButtonOnClick) }, painter = painterResource(R.drawable.featured_seasonal_and_gifts_24px))
                    Column(horizontalAlignment = Alignment.End) {
                        InboxButton(onClick = { onEvent(ProfileScreenEvent.InboxOnClick) }, newMails = state.newEmails)
                        Spacer7V()
                        StyledIconButton(onClick = { onEvent(ProfileScreenEvent.StatsOnClick) }, painter = painterResource(R.drawable.equalizer_24px))
                    }
                }
            }

            // accountStatus is read as a plain property rather than collected, so the marquee
            // appears or disappears only when this function recomposes for some other reason.
            if (AppState.accountStatus) PremiumMarquee( onClick = { onEvent(ProfileScreenEvent.PremiumMarqueeOnClick) })


            // Combines fade, scale and vertical expand, so the rows below slide as the offer
            // appears or disappears instead of jumping.
            AnimatedVisibility(
                visible = state.genderAndAgeOfferState,
                enter = fadeIn() + scaleIn() + expandVertically(),
                exit = fadeOut() + scaleOut() + shrinkVertically(),
            ) {
                Spacer14V()
                StyledRow(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 7.dp)
                    .padding(horizontal = 17.dp)
                    .animatedBorder(),
                    onClick = { onEvent(ProfileScreenEvent.SelectGenderAndAge) }, content = ComposableSingletonsProfileScreenKt.giftRow)
            }

            // The clan header and widget appear only while the state carries a widget; null hides
            // the whole section.
            if (state.clanWidget != null) {
                Spacer14V()
                Text(text = stringResource(R.string.pavloffme_521), modifier = Modifier.padding(horizontal = 17.dp))
                Spacer7V()
                ClanWidget(clanWidget = state.clanWidget, onClick = { onEvent(ProfileScreenEvent.ClanWidgetOnClick) })
            }

            // An empty sticker list hides the section; when shown it adds its own trailing spacer
            // before the next block's spacer.
            if (state.stickers.isNotEmpty()) {
                Spacer14V()
                Text(text = stringResource(R.string.elsavel_s128), modifier = Modifier.padding(horizontal = 17.dp))
                Spacer7V()
                StickerWidget(items = state.stickers)
                Spacer14V()
            }

            Spacer14V()
            Text(text = stringResource(R.string.pavloffme_795), modifier = Modifier.padding(horizontal = 17.dp))
            Spacer7V()
            // IntrinsicSize.Min lets fillMaxHeight children share the tallest child's height; with
            // the single weighted child it simply fills the width.
            Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(horizontal = 17.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.Top) {
                StyledRow(modifier = Modifier.weight(1f).fillMaxHeight(), onClick = { onEvent(ProfileScreenEvent.GlobalChatOnClick) }, content = ComposableSingletonsProfileScreenKt.chatRow)
            }

            Spacer14V()
            Text(text = stringResource(R.string.pavloffme_760), modifier = Modifier.padding(horizontal = 17.dp))
            Spacer7V()
            // With notifications allowed, an expandable settings card is shown; otherwise a row
            // that sends the user to system notification settings.
            if (AppState.notificationsPermitted.collectAsState().value)
                Column(modifier = Modifier
                    .animateContentSize()
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null,
                        onClick = { onEvent(ProfileScreenEvent.PushSettingsBoxOnClick) })
                    .padding(horizontal = 17.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface, mainShape)
                    .padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // Expanded lists every push setting with dividers only between items: three
                    // settings give dividers after index 0 and 1, none after the last.
                    if (state.pushSettingsExpandState)
                        AppState.pushSettings.collectAsState().value.forEachIndexed { index, pushSettingData -> //Перелік пушів
                            PushSettings(titleResId = pushSettingData.titleResId, isOnlyForPremium = pushSettingData.premiumRequired, checked = pushSettingData.checked, onCheck = { onEvent(ProfileScreenEvent.PushSettingsOnClick(it, pushSettingData.key)) })
                            if (index != (AppState.pushSettings.collectAsState().value.lastIndex)) HorizontalDivider(modifier = Modifier.alpha(0.15f), color = MaterialTheme.colorScheme.secondary)
                        }
                    else
                        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Image30(painter = painterResource(R.drawable.mail_ic))
                            Spacer7H()
                            TextForTitleInButton(text = stringResource(R.string.pavloffme_764))
                        }
                }
            else StyledRow(modifier = Modifier.padding(horizontal = 17.dp).fillMaxWidth(),
                onClick = {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Якщо андроїд 8 або вище
                        // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE need API 26, so
                        // on older devices this tap does nothing; a null activity also leaves the
                        // intent unstarted.
                        val intent = Intent().apply {
                            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        activity?.startActivity(intent)
                    }}, content = ComposableSingletonsProfileScreenKt.sadRow) //Перехід на налаштування цього застосунка
            Spacer7V()
            StyledRow(modifier = Modifier.padding(horizontal = 17.dp).fillMaxWidth(),
                onClick = { onEvent(ProfileScreenEvent.CurrencySettingsOnClick) }, content = ComposableSingletonsProfileScreenKt.cashoutRow)
            Spacer7V()
            StyledRow(modifier = Modifier.padding(horizontal = 17.dp).fillMaxWidth(),
                onClick = { onEvent(ProfileScreenEvent.LanguageSettingsOnClick) }, content = ComposableSingletonsProfileScreenKt.translateRow)
            Spacer7V()
            // Premium-only switch whose checked value comes from AppState.invisibleMode; the event
            // carries the new value rather than toggling blindly.
            AppSettings(modifier = Modifier.padding(horizontal = 17.dp).fillMaxWidth(),
                painter = painterResource(R.drawable.invisibility_ic),
                text = stringResource(R.string.pavloffme_619),
                isOnlyForPremium = true,
                checked = AppState.invisibleMode.collectAsState().value,
                onCheck = { onEvent(ProfileScreenEvent.StealthSettingsOnClick(it)) })
            Spacer7V()
            // Reads entries 0 and 1 of LocalPrefTemplateData, so that list must hold at least two
            // items or composition throws. These two events carry no value, so the view model
            // flips bonusesSettingsState and hintsSettingsState itself.
            AppSettings(modifier = Modifier.padding(horizontal = 17.dp).fillMaxWidth(),
                painter = painterResource(LocalPrefTemplateData[0].picResId),
                text = stringResource(LocalPrefTemplateData[0].titleResId),
                isOnlyForPremium = false,
                checked = state.bonusesSettingsState,
                onCheck = { onEvent(ProfileScreenEvent.BonusesSettingsOnClick) })
            Spacer7V()
            AppSettings(modifier = Modifier.padding(horizontal = 17.dp).fillMaxWidth(),
                painter = painterResource(LocalPrefTemplateData[1].picResId),
                text = stringResource(LocalPrefTemplateData[1].titleResId),
                isOnlyForPremium = false,
                checked = state.hintsSettingsState,
                onCheck = { onEvent(ProfileScreenEvent.HintsSettingsOnClick) })

            Spacer14V()
            Text(text = stringResource(R.string.elsavel_s47), modifier = Modifier.padding(horizontal = 17.dp))
            Spacer7V()
            // Passes the link to openLinkSafe with an empty lambda as its second argument; without
            // an activity the tap does nothing.
            StyledRow(modifier = Modifier.padding(horizontal = 17.dp).fillMaxWidth(),
                onClick = { activity?.let { it1 -> it1.openLinkSafe("https://t.me/examplebeta", {}) } }, content = ComposableSingletonsProfileScreenKt.betaRow)
            Spacer7V()
            StyledRow(modifier = Modifier.padding(horizontal = 17.dp).fillMaxWidth(),
                onClick = { activity?.let { it1 -> it1.openLinkSafe("https://app.example/pp", {}) } }, content = ComposableSingletonsProfileScreenKt.rulesRow)
            Spacer7V()
            // The support flag is put as the string "true", not a boolean, so GlobalChatActivity
            // has to read it as a string extra.
            StyledRow(modifier = Modifier.padding(horizontal = 17.dp).fillMaxWidth(),
                onClick = { activity?.startActivity(Intent(activity, GlobalChatActivity::class.java).putExtra("support", "true")) }, content = ComposableSingletonsProfileScreenKt.supportRow)

            Spacer14V()
            Spacer14V()

            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                Image(painterResource(R.drawable.appicon), null, Modifier.size(40.dp))
                Spacer7V()
                TextForTitleInButton(text = stringResource(R.string.app_name))
                Spacer7V()
                // Fills the string resource's placeholder with a fixed label written here, not
                // read from the build.
                TextForHint(text = stringResource(R.string.pavloffme_766, "26.2.3-apk"))
                Spacer14V()
                // Sends the dialog request straight to AppState.onMainNavigationEvent, so
                // ProfileScreenView's onEvent and its view model never see this tap.
                StyledRow(onClick = { AppState.onMainNavigationEvent(MainNavigationScreenEvent.ShowSocialNetDialog) }, content = ComposableSingletonsProfileScreenKt.telegramRow)
                // Bottom scaffold padding is added as scrollable space so the last row can scroll
                // clear of the bottom bar.
                Spacer(modifier = Modifier.height(paddingValues.calculateBottomPadding()))
            }
        } } }

/**
 * Uses only defaults: an empty ProfileScreenState and a no-op onEvent, with activity and view
 * taken from the preview's composition locals.
 */
@PreviewLightDark
@Composable
fun ProfileScreenViewPreview() { DordaNixTheme { ProfileScreenView() } }
