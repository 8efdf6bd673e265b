/*
 * Draws the season screen from a Hilt-provided view model, which supplies the state, an event
 * handler and a stream of navigation targets. SeasonScreen forwards each navigation target to the
 * caller, consumes back presses, and hands state and handler to the stateless SeasonScreenView.
 * The view reports every lifecycle event of the current owner to the view model and renders one
 * scrolling column. The quest list appears only when both quests and rewards are non-empty. An
 * empty reward list shows a small loading indicator in place of the star counter.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.SeasonScreenEvent
import app.dordanix.v2.presentation.screen.state.SeasonScreenState
import app.dordanix.v2.presentation.screen.viewmodel.SeasonScreenViewModel
import app.dordanix.v2.presentation.ui.component.AnimatedTextForIntCounter
import app.dordanix.v2.presentation.ui.component.LoadingIndicatorMini
import app.dordanix.v2.presentation.ui.component.SeasonProgress
import app.dordanix.v2.presentation.ui.component.SeasonQuest
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer17V
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.TextForButton
import app.dordanix.v2.presentation.ui.component.TextForCounter
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape
import coil3.compose.AsyncImage

@Composable
fun SeasonScreen(
    paddingValues: PaddingValues,
    onNavigateTo: (AppNavigationScreen) -> Unit,
) {
    // hiltViewModel returns the same instance across recompositions, as long as the
    // ViewModelStoreOwner in scope stays the same.
    val model: SeasonScreenViewModel = hiltViewModel()

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; each emitted screen goes straight to onNavigateTo.
    LaunchedEffect(Unit) {
        model.navigationEvent.collect {
            onNavigateTo(it)
        }
    }

    // Back presses are consumed on this screen
    BackHandler {}

    SeasonScreenView(
        paddingValues = paddingValues,
        state = model.state,
        onEvent = model::onEvent,
    )
}

@Composable
fun SeasonScreenView(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    state: SeasonScreenState = SeasonScreenState(),
    onEvent: (SeasonScreenEvent) -> Unit = {},
) {
    val lifecycle = LocalLifecycleOwner.current
    // Keyed on Unit, so the observer is added once and removed in onDispose, leaving the lifecycle
    // with no reference to this screen afterwards. An owner that is already resumed replays
    // ON_CREATE, ON_START and ON_RESUME to a newly added observer, so the view model sees those
    // events as well.
    DisposableEffect(Unit) {
        // Captures the onEvent from the first composition; a different lambda passed later is not
        // picked up by this observer.
        val observer = LifecycleEventObserver { _, event ->
            onEvent(SeasonScreenEvent.LifecycleEvent(event))
        }
        lifecycle.lifecycle.addObserver(observer)

        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
        }
    }

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer17V()
        // The image path is built from AppState.seasonIndex at composition time. The image fills
        // the width inside 17dp margins and is cropped to mainShape.
        AsyncImage(
            model = "https://cdn.example/season/wall_${AppState.seasonIndex}.png",
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 17.dp)
                .clip(mainShape),
            contentScale = ContentScale.Crop,
        )
        Spacer14V()
        TextForButton(
            modifier = Modifier
                .padding(horizontal = 17.dp),
            text = state.text,
        )
        Spacer14V()
        // Both lists must be non-empty for this to show. For example, five quests with no rewards
        // keep the section hidden.
        AnimatedVisibility(visible = state.quests.isNotEmpty() && state.rewards.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 17.dp),
                    text = stringResource(R.string.elsavel_s369, state.quests.size),
                )
                Spacer7V()
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 17.dp),
                    horizontalArrangement = Arrangement.spacedBy(7.dp),
                ) {
                    items(state.quests) { quest ->
                        SeasonQuest(
                            type = quest.type,
                            text = quest.text,
                            stars = quest.stars,
                        )
                    }
                }
            }
        }
        Spacer14V()
        // A non-empty reward list is the condition for showing the star total; until then only the
        // loading indicator is shown.
        if (state.rewards.isNotEmpty()) {
            Spacer17V()
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AnimatedTextForIntCounter(
                    count = state.stars,
                )
                TextForCounter(
                    text = " ⭐️",
                )
            }
        } else {
            LoadingIndicatorMini()
        }
        // Composed in both branches, so it receives an empty reward list while loading.
        SeasonProgress(
            rewards = state.rewards,
            starStep = 200,
            currentStars = state.stars,
            horizontalPadding = 0.dp,
        )

        // Adds space equal to the caller's bottom padding, so the last content can scroll clear of
        // whatever occupies that inset.
        Spacer(
            modifier = Modifier
                .height(paddingValues.calculateBottomPadding()),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun SeasonScreen_Preview() {
    DordaNixTheme {
        // Uses the default empty state, so the preview shows the loading indicator and hides the
        // quest section.
        SeasonScreenView(
            paddingValues = PaddingValues(),
        )
    }
}
