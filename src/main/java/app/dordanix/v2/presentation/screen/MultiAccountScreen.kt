/*
 * Shows a full-screen notice made of an image, a heading, a message built from the account email
 * in the view model state, and one button that calls the back callback. MultiAccountScreen gets a
 * Hilt-provided view model and passes its state to MultiAccountScreenView. The view holds no state
 * of its own and has default arguments, so the preview can render it without a view model.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.MultiAccountScreenState
import app.dordanix.v2.presentation.screen.viewmodel.MultiAccountScreenViewModel
import app.dordanix.v2.presentation.ui.component.Image50
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.component.TextForSuperTitle
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun MultiAccountScreen(
    onBack: () -> Unit,
) {
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so
    // recomposition reuses the same view model instead of creating a new one.
    val viewModel: MultiAccountScreenViewModel = hiltViewModel()
    MultiAccountScreenView(
        onBack = onBack,
        state = viewModel.state
    )
}

/**
 * Both parameters have defaults, so a caller that passes nothing gets a no-op back action and a
 * default MultiAccountScreenState.
 */
@Composable
fun MultiAccountScreenView(
    onBack: () -> Unit = {},
    state: MultiAccountScreenState = MultiAccountScreenState()
) {
    // verticalScroll lets the content scroll when it is taller than the screen, such as on small
    // devices or with large font scaling.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image50(painter = painterResource(id = R.drawable.fail_ic))
        Spacer14V()
        TextForSuperTitle(
            modifier = Modifier
                .padding(horizontal = 17.dp),
            text = stringResource(R.string.pavloffme_WARNING)
        )
        Spacer7V()
        // The email from state is passed as the format argument of the string resource, so the
        // message changes with the account shown.
        TextForTitleInButton(
            modifier = Modifier
                .padding(horizontal = 17.dp),
            text = stringResource(R.string.pavloffme_933, state.email),
            textAlign = TextAlign.Center
        )
        Spacer14V()
        // Pressing the button is the only way this screen acts; it calls onBack and changes
        // nothing else.
        StyledButton(
            modifier = Modifier
                .padding(horizontal = 17.dp),
            onClick = { onBack() }
        ) {
            Text(text = stringResource(R.string.pavloffme_356))
        }
    }
}

/**
 * Renders the view at several device sizes using only the default arguments.
 */
@PreviewScreenSizes
@Composable
fun MultiAccountScreenView_Preview() {
    DordaNixTheme {
        MultiAccountScreenView()
    }
}
