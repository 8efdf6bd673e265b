/*
 * Renders the premium pass screen from a state object held by a Hilt view model, and sends every
 * user action and lifecycle change back to that view model as an event. PremiumPassScreen gets the
 * view model and handles the system back gesture. PremiumPassScreenView holds no state of its own:
 * it receives onBack, state and onEvent, so its defaults are enough for the preview. The payment
 * dialog is composed outside the Scaffold, so only the screen behind it blurs. The list shares its
 * haze state with the top bar.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.state.PremiumPassScreenEvent
import app.dordanix.v2.presentation.screen.state.PremiumPassScreenState
import app.dordanix.v2.presentation.screen.viewmodel.PremiumPassScreenViewModel
import app.dordanix.v2.presentation.ui.component.DordaNixPayDialog
import app.dordanix.v2.presentation.ui.component.ExpandableCard
import app.dordanix.v2.presentation.ui.component.GlassRow
import app.dordanix.v2.presentation.ui.component.GradientArcRadial
import app.dordanix.v2.presentation.ui.component.Spacer17V
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TextForName
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.component.textForButtonStyle
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.premiumColors

@Composable
fun PremiumPassScreen(
    onBack: () -> Unit
) {
    // hiltViewModel scopes the instance to the current navigation entry or owner, so recomposition
    // reuses the same view model and its state.
    val viewModel = hiltViewModel<PremiumPassScreenViewModel>()
    // Routes the system back gesture to the same callback as the top bar arrow.
    BackHandler(onBack = onBack)
    PremiumPassScreenView(
        onBack = onBack,
        state = viewModel.state,
        onEvent = viewModel::onEvent
    )
}

/**
 * Default arguments let this composable run without a view model, as the preview below does.
 */
@Composable
fun PremiumPassScreenView(
    onBack: () -> Unit = {},
    state: PremiumPassScreenState = PremiumPassScreenState(),
    onEvent: (PremiumPassScreenEvent) -> Unit = {}
) {

    val hazeState = rememberHazeState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Animates from 0 dp to 20 dp over 800 ms when the dialog flag turns true, and back to 0 dp
    // when it turns false, so the blur fades rather than jumps.
    val blur by animateDpAsState(
        if (state.dordanixPayDialogState) 20.dp else 0.dp, tween(800)
    )

    // Keyed on Unit, the observer is added once when the screen enters composition and removed
    // when it leaves; without onDispose it would stay attached to the lifecycle owner.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(PremiumPassScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Placed before and outside the Scaffold so the blur modifier on the Scaffold does not blur
    // the dialog itself.
    DordaNixPayDialog(
        state.dordanixPayDialogState,
        { onEvent(PremiumPassScreenEvent.DismissDordaNixPayDialogState) },
        state.dordanixPayDialogPic,
        state.dordanixPayDialogTitle,
        state.dordanixPayDialogDescription,
        state.dordanixPayDialogPlans,
        state.currencyCode,
        state.dordanixPayDialogButtonState,
        { onEvent(PremiumPassScreenEvent.DordaNixPayDialogConfirm(it)) }
    )

    Scaffold(
        modifier = Modifier.blur(blur),
        topBar = {
            TopBackBar(
                title = stringResource(R.string.pavloffme_831),
                hazeState = hazeState,
                onBack = onBack
            )
        },
        bottomBar = {
            if (state.premiumDays < 9999)
                StyledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 17.dp)
                        .safeContentPadding(),
                    onClick = { onEvent(PremiumPassScreenEvent.BuyOnClick) }
                ) {
                    // premiumDays 0 shows the pavloffme_BUY string, and any other value below 9999
                    // (for example 30) shows pavloffme_832.
                    Text(
                        if (state.premiumDays == 0) stringResource(R.string.pavloffme_BUY)
                        else stringResource(R.string.pavloffme_832)
                    )
                }
        }
    ) {
        // Only horizontal padding is passed as contentPadding, so items can scroll under the top
        // bar; the Scaffold's top and bottom padding is added by the first and last items instead.
        LazyColumn(
            modifier = Modifier.hazeSource(hazeState),
            contentPadding = PaddingValues(horizontal = 17.dp),
            verticalArrangement = Arrangement.spacedBy(7.dp)
        ) {
            item {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    GradientArcRadial(
                        color = premiumColors[0],
                        alpha = 0.25f
                    )
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Pushes the header below the top bar at the start, while later rows can
                        // still scroll beneath the bar and serve as its haze backdrop.
                        Spacer(Modifier.height(it.calculateTopPadding()))
                        Spacer7V()
                        Image(
                            painterResource(state.logo),
                            null,
                            Modifier
                                .padding(20.dp)
                                .size(70.dp)
                        )
                        // Header text for each case: 9999 or more shows pavloffme_834, 0 shows the
                        // premium pass name, and for example 45 shows AppState.formatDays(45).
                        val text = when {
                            state.premiumDays >= 9999 ->
                                stringResource(R.string.pavloffme_834)

                            state.premiumDays == 0 ->
                                stringResource(R.string.pavloffme_premium_pass)

                            else -> AppState.formatDays(state.premiumDays)
                        }
                        // isPremiumUser is always true here, so the header always uses the premium
                        // styling, whatever the day count.
                        TextForName(text = text, isPremiumUser = true)
                        Spacer17V()
                    }
                }
            }

            item {
                ExpandableCard(
                    verticalArrangement = Arrangement.Top,
                    title = {
                        Text(
                            stringResource(R.string.pavloffme_diff_between_pp_and_store),
                            color = MaterialTheme.colorScheme.secondary,
                            style = textForButtonStyle()
                        )
                    },
                    hint = { expanded ->
                        Image(
                            painterResource(if (expanded) R.drawable.hint2 else R.drawable.hint2),
                            null,
                            Modifier
                                .padding(
                                    end = 7.dp,
                                    bottom = if (expanded) 7.dp else 0.dp
                                )
                                .size(35.dp)
                        )
                    },
                    content = {
                        GlassRow {
                            Text(stringResource(R.string.pavloffme_diff_between_pp_and_store_desc))
                        }
                    }
                )
            }

            // The heading of the features below.
            item {
                Spacer7V()
                Text(
                    text = stringResource(id = R.string.pavloffme_833)
                )
            }

            // Keys come from the title resource id and must be unique, because LazyColumn throws
            // on duplicate keys; two features sharing a title would crash the list.
            items(state.features, key = { it.title }) {
                GlassRow(Modifier.fillMaxWidth()) {
                    // The icon is tinted with the theme's secondary color, so the feature
                    // drawables follow light and dark themes.
                    Icon(
                        painterResource(it.pic),
                        null,
                        Modifier.size(30.dp),
                        MaterialTheme.colorScheme.secondary
                    )
                    Spacer7H()
                    Column(horizontalAlignment = Alignment.Start) {
                        TextForTitleInButton(
                            text = stringResource(it.title)
                        )
                        TextForHint(
                            text = stringResource(it.text)
                        )
                    }
                }
            }

            item {
                // Adds the Scaffold's bottom padding, which covers the bottom button area, and
                // then the system bar inset, so the last feature row can scroll clear of both.
                Spacer(Modifier.height(it.calculateBottomPadding()))
                Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
            }
        }
    }
}

@PreviewLightDark
@Composable
fun PremiumPassScreenView_Preview() {
    // Wrapping the view in DordaNixTheme lets MaterialTheme colors and text styles resolve in both
    // the light and dark previews.
    DordaNixTheme {
        PremiumPassScreenView()
    }
}
