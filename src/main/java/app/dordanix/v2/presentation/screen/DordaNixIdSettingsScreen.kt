/*
 * Shows a settings screen where the user edits a name and a tag and picks an avatar image. The
 * stateful entry point gets a Hilt view model, forwards that view model's navigation events to the
 * caller and hands its state and event handler to a stateless view. The view only reads fields
 * from the state and turns every user action into a DordaNixIdSettingsScreenEvent passed to
 * onEvent. Flags in the state decide whether the avatar dialog is open and whether the main column
 * is blurred.
 */
package app.dordanix.v2.presentation.screen

import android.content.res.Configuration
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.DordaNixIdSettingsScreenEvent
import app.dordanix.v2.presentation.screen.state.DordaNixIdSettingsScreenState
import app.dordanix.v2.presentation.screen.viewmodel.DordaNixIdSettingsScreenViewModel
import app.dordanix.v2.presentation.ui.component.AppIcon
import app.dordanix.v2.presentation.ui.component.ChangeAvatarDialog
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.MainStyledToastLayout
import app.dordanix.v2.presentation.ui.component.TextFieldWithClearButton
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import coil3.compose.AsyncImage

/**
 * Stateful wrapper that owns the view model and bridges its one-off navigation events to the
 * caller's onAppNavigate.
 */
@Composable
fun DordaNixIdSettingsScreen(
    onAppNavigate: (screen: AppNavigationScreen) -> Unit,
    onBack: () -> Unit
) {
    // System back is routed to the same onBack callback the top bar uses, so both paths leave the
    // screen the same way.
    BackHandler { onBack() }

    val viewModel: DordaNixIdSettingsScreenViewModel = hiltViewModel()

    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted on recomposition; it is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.appNavigationEvent.collect { navigationEvent: AppNavigationScreen ->
            onAppNavigate(navigationEvent)
        }
    }

    // State is read straight from the view model on each composition and passed down unchanged;
    // nothing is collected or copied here.
    val state: DordaNixIdSettingsScreenState = viewModel.state

    DordaNixIdSettingsScreenView(
        onBack = onBack,
        state = state,
        onEvent = viewModel::onEvent
    )
}

/**
 * Stateless rendering of the screen; the defaults (empty state, no-op callbacks) let the preview
 * render it without a view model.
 */
@Composable
fun DordaNixIdSettingsScreenView(
    onBack: () -> Unit = {},
    state: DordaNixIdSettingsScreenState = DordaNixIdSettingsScreenState(),
    onEvent: (event: DordaNixIdSettingsScreenEvent) -> Unit = {}
) {
    // The blur target is 20.dp while either the avatar dialog flag or the toast flag is true,
    // otherwise 0.dp. The 800 ms tween ramps between them, so opening the dialog blurs in from 0
    // to 20 and closing it fades back.
    val blurMainLayoutValue: Dp by animateDpAsState(
        targetValue = if (state.changeAvatarBottomSheetState || state.toastNotificationState) 20.dp else 0.dp,
        animationSpec = tween(
            durationMillis = 800
        )
    )

    // Uses the system content picker; the Uri is null when the user backs out, and that null is
    // still sent as PickImageFromStorage(null), the same event the dialog's cancel button sends.
    val imagePicker: ManagedActivityResultLauncher<String, Uri?> =
        rememberLauncherForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            onEvent(DordaNixIdSettingsScreenEvent.PickImageFromStorage(uri))
        }

    // Captured during composition so the tap handler below can clear text field focus.
    val focusManager: FocusManager = LocalFocusManager.current

    ChangeAvatarDialog(
        state = state.changeAvatarBottomSheetState,
        avatars = state.avatars,
        onDismiss = {
            onEvent(DordaNixIdSettingsScreenEvent.DismissChangeAvatarBottomSheet)
        },
        onAvatarSelection = { index: Int ->
            onEvent(DordaNixIdSettingsScreenEvent.SelectAvatar(index))
        },
        onAvatarUploadClick = {
            imagePicker.launch("image/*")
        },
        avatarUri = state.avatarUri,
        premiumPassNavigate = {
            onEvent(DordaNixIdSettingsScreenEvent.PremiumPassOnClick)
        },
        onPickedAvatarConfirm = {
            onEvent(DordaNixIdSettingsScreenEvent.UploadAvatar)
        },
        onPickedAvatarCancel = {
            onEvent(DordaNixIdSettingsScreenEvent.PickImageFromStorage(null))
        }
    )

    MainStyledToastLayout {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .blur(blurMainLayoutValue)
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState())
                // Tapping anywhere outside a text field clears focus
                .pointerInput(Unit) {
                    // The gesture detector is installed once, because the key is Unit, and it
                    // clears focus on a plain tap, which also hides the keyboard shown for the
                    // text fields.
                    detectTapGestures(
                        onTap = {
                            focusManager.clearFocus()
                        }
                    )
                }
                .imePadding()
        ) {
            // The title text comes from a string resource, so it follows the device locale.
            TopBackBar(
                title = stringResource(R.string.pavloffme_773),
                onBack = onBack
            )

            Spacer14V()

            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The image comes from the global AppState.pic flow, not from the screen state, so
                // an avatar change becomes visible only when that flow emits. The image is blurred
                // with an unbounded edge so the blur can spread past its bounds, dimmed to 60%
                // opacity and clipped to an 80.dp circle behind the add button.
                AsyncImage(
                    model = AppState.pic.collectAsState().value,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .blur(radius = 10.dp, edgeTreatment = BlurredEdgeTreatment.Unbounded)
                        .alpha(0.6f)
                        .size(80.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surface)
                        .align(Alignment.Center)
                )

                // Centered over the avatar. It only sends ChangeAvatarOnClick; the dialog opens
                // only if the view model then sets changeAvatarBottomSheetState.
                IconButton(
                    onClick = {
                        onEvent(DordaNixIdSettingsScreenEvent.ChangeAvatarOnClick)
                    },
                    modifier = Modifier
                        .align(Alignment.Center)
                ) {
                    AppIcon(
                        modifier = Modifier
                            .fillMaxSize(),
                        imageVector = Icons.Outlined.Add
                    )
                }
            }

            Spacer14V()

            // Each keystroke sends OnNameChange, and the displayed text is whatever the view model
            // puts back into state.name. The keyboard's done action sends CompleteNameEditing, and
            // nameErrorState switches the field's error look.
            TextFieldWithClearButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                value = state.name,
                isError = state.nameErrorState,
                onDone = {
                    onEvent(DordaNixIdSettingsScreenEvent.CompleteNameEditing)
                },
                onValueChange = { text: String ->
                    onEvent(DordaNixIdSettingsScreenEvent.OnNameChange(text))
                }
            )

            Spacer7V()

            // Works the same way as the name field, but on state.tag with its own change, done and
            // error handling, and it passes "@" as invisibleText.
            TextFieldWithClearButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                value = state.tag,
                invisibleText = "@",
                isError = state.tagErrorState,
                onDone = {
                    onEvent(DordaNixIdSettingsScreenEvent.CompleteTagEditing)
                },
                onValueChange = { text: String ->
                    onEvent(DordaNixIdSettingsScreenEvent.OnTagChange(text))
                }
            )
        }
    }
}

/**
 * Two previews render the view with its default state, one with the light background colour and
 * one in night mode with the dark background colour.
 */
@Preview(showBackground = true, backgroundColor = 0xFFEBEAF2)
@Preview(showBackground = true, backgroundColor = 0xFF4C4C47, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DordaNixIdSettingsScreenViewPreview() {
    // The theme wrapper lets MaterialTheme colours such as background and surface resolve in the
    // preview.
    DordaNixTheme {
        DordaNixIdSettingsScreenView()
    }
}
