/*
 * Shows and edits a clan's avatar, name and description. ClanSettingsScreen gets a Hilt view model
 * and hands its state and onEvent handler to the stateless ClanSettingsScreenView. The view only
 * reads state and reports user actions as ClanSettingsScreenEvent values: a picked image, text
 * changes and focus loss for each field. Its content blurs while the app-wide toast flag is set,
 * and a tap on empty space clears text focus.
 */
package app.dordanix.v2.presentation.screen

import android.net.Uri
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.state.ClanSettingsScreenEvent
import app.dordanix.v2.presentation.screen.state.ClanSettingsScreenState
import app.dordanix.v2.presentation.screen.viewmodel.ClanSettingsScreenViewModel
import app.dordanix.v2.presentation.ui.component.MainStyledToastLayout
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.TextFieldWithClearButton
import app.dordanix.v2.presentation.ui.component.TextForHint
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import coil3.compose.AsyncImage

@Composable
fun ClanSettingsScreen(onBack: () -> Unit) {
    // System back goes to the same onBack as the top bar's back button, so both exits behave
    // alike.
    BackHandler { onBack() }
    val viewModel: ClanSettingsScreenViewModel = hiltViewModel()
    val state = viewModel.state
    // State flows down and events flow up through onEvent, so the view keeps no screen data of its
    // own.
    ClanSettingsScreenView(onBack = onBack, state = state, onEvent = viewModel::onEvent)
}

/**
 * Every parameter has a default, so the view can render with no view model and an empty
 * ClanSettingsScreenState, as the preview does.
 */
@Composable
fun ClanSettingsScreenView(
    onBack: () -> Unit = {},
    state: ClanSettingsScreenState = ClanSettingsScreenState(),
    onEvent: (ClanSettingsScreenEvent) -> Unit = {}
) {
    val focusManager = LocalFocusManager.current
    // Blur the content while a toast notification is shown
    val blur by animateDpAsState(
        targetValue = (if (AppState.mainNavigationState.toastNotificationState) 20 else 0).dp,
        animationSpec = tween(800)
    )
    // GetContent gives a null Uri when the user cancels the picker, and that null is still passed
    // on unchanged as AvatarOnChange(null).
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        onEvent(ClanSettingsScreenEvent.AvatarOnChange(uri))
    }
    MainStyledToastLayout {
        // Modifier order matters here: blur comes before background, so the background is blurred
        // with the content. The tap detector sits inside the scroll area, so tapping empty space
        // anywhere clears focus. imePadding comes last to keep the fields above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .blur(blur)
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState())
                .pointerInput(Unit) {
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                }
                .imePadding()
        ) {
            TopBackBar(title = stringResource(R.string.pavloffme_856), onBack = onBack)
            Spacer14V()
            Box(modifier = Modifier.fillMaxWidth()) {
                // The avatar is drawn faded and blurred as a backdrop for the edit icon. Unbounded
                // edge treatment lets the 10dp blur spread past the 80dp circle instead of being
                // cut at its edge.
                AsyncImage(
                    model = state.pic,
                    contentDescription = null,
                    modifier = Modifier
                        .blur(10.dp, BlurredEdgeTreatment.Unbounded)
                        .alpha(0.6f)
                        .size(80.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surface)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )
                // The button is the Box's later child, so it draws on top of the avatar. Both are
                // centred, so the icon sits over the middle of the image.
                IconButton(
                    onClick = { launcher.launch("image/*") },
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    Icon(imageVector = Icons.Default.Edit, contentDescription = null)
                }
            }
            Spacer14V()
            // Text changes and focus loss go out as separate events. The red error state comes
            // only from state.nameErrorState, so whether the field shows an error is decided
            // outside this view.
            TextFieldWithClearButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                value = state.name,
                isError = state.nameErrorState,
                onValueChange = { onEvent(ClanSettingsScreenEvent.NameOnChange(it)) },
                onFocusLost = { onEvent(ClanSettingsScreenEvent.NameOnFocusLost) }
            )
            Spacer7V()
            // Same event pattern as the name field, but multi-line, so long descriptions wrap and
            // grow the column. The outer scroll keeps them reachable.
            TextFieldWithClearButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                value = state.description,
                isError = state.descriptionErrorState,
                singleLine = false,
                onValueChange = { onEvent(ClanSettingsScreenEvent.DescriptionOnChange(it)) },
                onFocusLost = { onEvent(ClanSettingsScreenEvent.DescriptionOnFocusLost) }
            )
            Spacer14V()
            // A static hint sits below both fields and takes the same 17dp side padding, so it
            // lines up with them.
            TextForHint(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                text = stringResource(R.string.pavloffme_868)
            )
        }
    }
}

/**
 * Renders the view inside the app theme using only its default empty state and no-op callbacks.
 */
@Composable
fun ClanSettingsScreenView_Preview() {
    DordaNixTheme {
        ClanSettingsScreenView()
    }
}
