/*
 * Shows a scrollable list of interface languages and turns a tap on one into a selection event.
 * LanguageSettingsScreen gets the view model through Hilt and routes system back to onBack. It
 * passes the view model's state and onEvent to LanguageSettingsScreenView, which keeps no state of
 * its own. The view sends each language tap back to the view model as a SelectLanguage event.
 */
package app.dordanix.v2.presentation.screen

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.dordanix.Params
import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.LanguageSettingsScreenEvent
import app.dordanix.v2.presentation.screen.state.LanguageSettingsScreenState
import app.dordanix.v2.presentation.screen.viewmodel.LanguageSettingsScreenViewModel
import app.dordanix.v2.presentation.ui.component.LanguageSettingsButton
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun LanguageSettingsScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
) {
    val model = hiltViewModel<LanguageSettingsScreenViewModel>()

    // System back goes to the same onBack as the top bar's back button, so both leave the screen
    // the same way.
    BackHandler(onBack = onBack)

    LanguageSettingsScreenView(
        modifier = modifier,
        state = model.state,
        onBack = onBack,
        onEvent = model::onEvent
    )
}

/**
 * Every parameter has a default, so the preview can call this with no arguments; activity comes
 * from the composition and is nullable.
 */
@Composable
fun LanguageSettingsScreenView(
    modifier: Modifier = Modifier,
    state: LanguageSettingsScreenState = LanguageSettingsScreenState(),
    activity: Activity? = LocalActivity.current,
    onBack: () -> Unit = {},
    onEvent: (LanguageSettingsScreenEvent) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
    ) {
        TopBackBar(
            title = stringResource(id = R.string.pavloffme_769),
            onBack = onBack
        )

        Spacer7V()

        // Each entry in Params.INTERFACE_LANGUAGES adds a spacer and then a button, so three
        // languages give four spacers in total with the one above.
        Params.INTERFACE_LANGUAGES.forEach { language ->

            Spacer7V()

            // Every button gets the shared selectedLanguage along with its own language; a click
            // only sends SelectLanguage with that language and the activity, and onEvent handles
            // the actual change.
            LanguageSettingsButton(
                modifier = Modifier
                    .padding(horizontal = 17.dp),
                selectedLanguage = state.selectedLanguage,
                language = language,
                onClick = {
                    onEvent(
                        LanguageSettingsScreenEvent.SelectLanguage(
                            newValue = language,
                            activity = activity
                        )
                    )
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LanguageSettingsScreenViewPreview() {
    // The default empty state and no-op callbacks mean the preview renders without a view model.
    DordaNixTheme {
        LanguageSettingsScreenView()
    }
}
