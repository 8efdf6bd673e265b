/*
 * Shows the clan-creation form and hands every user action to CreateClanScreenViewModel as a
 * CreateClanScreenEvent, drawing only from the state it gets back. CreateClanScreen wires up the
 * view model and the system back gesture. CreateClanScreenView lays out the feature list, the
 * picture picker, the name and description fields and the send button, and forwards lifecycle
 * events. For a clan in draft the form is cut short after the feature list. The pay dialog sits
 * outside the form, so it is composed in either case, and its visibility comes from state.
 */
package app.dordanix.v2.presentation.screen

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.v2.domain.model.DordaNixPayPlan
import app.dordanix.v2.presentation.screen.state.CreateClanScreenEvent
import app.dordanix.v2.presentation.screen.state.CreateClanScreenState
import app.dordanix.v2.presentation.screen.viewmodel.CreateClanScreenViewModel
import app.dordanix.v2.presentation.ui.component.DordaNixPayDialog
import app.dordanix.v2.presentation.ui.component.SomeFeature
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.component.StyledOutlinedTextField
import app.dordanix.v2.presentation.ui.component.TextForButton
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import coil3.compose.AsyncImage

/** What creating a clan costs: the server takes this sum from the balance. */
private const val CLAN_PRICE = 300.0

@Composable
fun CreateClanScreen(onBack: () -> Unit) {
    // Takes over the system back gesture so that it leaves through the same onBack the top bar
    // uses.
    BackHandler { onBack() }
    // hiltViewModel ties the view model to the nearest ViewModelStoreOwner, so the typed form
    // survives recomposition and configuration changes.
    val viewModel: CreateClanScreenViewModel = hiltViewModel()
    CreateClanScreenView(onBack = onBack, state = viewModel.state, onEvent = viewModel::onEvent)
}

@Composable
fun CreateClanScreenView(
    onBack: () -> Unit = {},
    state: CreateClanScreenState = CreateClanScreenState(),
    onEvent: (CreateClanScreenEvent) -> Unit = {},
) {
    val lifecycle = LocalLifecycleOwner.current
    // Keyed on Unit, the observer is added once when the view enters composition and removed in
    // onDispose. Lifecycle events therefore reach the view model only while the screen is
    // composed, and no observer outlives it.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(CreateClanScreenEvent.LifecycleEvent(event))
        }
        lifecycle.lifecycle.addObserver(observer)
        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
        }
    }
    // The system picker is filtered by the MIME type given to launch. When the user backs out, the
    // result is a null Uri, which is still forwarded as PickImageFromStorage(null).
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        onEvent(CreateClanScreenEvent.PickImageFromStorage(uri))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState())
            .imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TopBackBar(title = stringResource(R.string.pavloffme_664), onBack = onBack)
        Spacer14V()
        // Shows one row per feature in state order, each followed by a 7 dp gap. Together with the
        // spacer below, that leaves 7 + 14 = 21 dp after the last row.
        state.features.forEach { feature ->
            SomeFeature(
                modifier = Modifier.padding(horizontal = 17.dp),
                pic = painterResource(feature.pic),
                text = stringResource(feature.text),
            )
            Spacer7V()
        }
        Spacer14V()
        // A clan already sent waits for the moderators: the form is not shown again.
        if (state.isInDraft) {
            TextForButton(
                modifier = Modifier.padding(horizontal = 17.dp),
                text = stringResource(R.string.create_clan_in_draft),
            )
            // Leaves the Column lambda early, so nothing below is laid out for a draft; the pay
            // dialog after the Column is not affected.
            return@Column
        }
        Box(modifier = Modifier.fillMaxWidth()) {
            // An 80 dp circle cropped to fill. With no picture picked the model is null, and only
            // the surface-coloured circle shows.
            AsyncImage(
                model = state.pic,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surface)
                    .align(Alignment.Center),
                contentScale = ContentScale.Crop,
            )
            // Centred over the picture, so the edit icon sits in the middle of the circle and a
            // tap on it opens the picker.
            IconButton(
                onClick = { launcher.launch("image/*") },
                modifier = Modifier.align(Alignment.Center),
            ) {
                Icon(imageVector = Icons.Default.Edit, contentDescription = null)
            }
        }
        Spacer14V()
        // Each keystroke goes to the view model, and the field shows only what comes back in
        // state.name, so the text on screen is whatever the view model stores.
        StyledOutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 17.dp),
            value = state.name,
            onValueChange = { onEvent(CreateClanScreenEvent.NameOnChange(it)) },
            isSingleLine = true,
            placeholder = { Text(stringResource(R.string.create_clan_name)) },
        )
        Spacer7V()
        // Unlike the name, the description is not limited to a single line.
        StyledOutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 17.dp),
            value = state.description,
            onValueChange = { onEvent(CreateClanScreenEvent.DescriptionOnChange(it)) },
            placeholder = { Text(stringResource(R.string.create_clan_description)) },
        )
        Spacer7V()
        TextForHint(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 17.dp),
            text = stringResource(R.string.create_clan_rules),
        )
        Spacer14V()
        // Enabled once the view model finds a picture, a name of 2-15 and a description of 10-200
        // characters.
        StyledButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 17.dp),
            onClick = { onEvent(CreateClanScreenEvent.SendOnClick) },
            enabled = state.sendButtonEnabled,
        ) {
            Text(stringResource(R.string.pavloffme_664))
        }
        Spacer14V()
    }

    // Always composed; whether it shows comes from dordaNixPayDialogState. It offers a single plan
    // priced CLAN_PRICE, and when no picture has been picked it shows clan_ic in its place.
    DordaNixPayDialog(
        state = state.dordaNixPayDialogState,
        onDismiss = { onEvent(CreateClanScreenEvent.DismissDordaNixPayDialog) },
        pic = state.pic ?: R.drawable.clan_ic,
        title = R.string.pavloffme_664,
        description = R.string.create_clan_rules,
        plans = listOf(DordaNixPayPlan("", price = CLAN_PRICE)),
        currencyCode = state.currencyCode,
        buttonState = state.dordaNixPayDialogButtonState,
        onConfirm = { onEvent(CreateClanScreenEvent.DordaNixPayDialogConfirmOnClick) },
    )
}

/**
 * Renders the view with default state and a no-op onEvent, so no view model is needed.
 */
@Preview(showBackground = true)
@Composable
fun CreateClanScreen_Preview() {
    DordaNixTheme {
        CreateClanScreenView()
    }
}
