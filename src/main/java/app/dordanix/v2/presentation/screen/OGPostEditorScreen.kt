/*
 * Renders an editor where the user writes post text, attaches at most one picture from the gallery
 * or the camera, and sends the post. OGPostEditorScreen connects the Hilt view model to the
 * stateless OGPostEditorScreenView. Data flows one way: the view only reads
 * OGPostEditorScreenState and reports every user action, activity result and lifecycle event as an
 * OGPostEditorScreenEvent. The camera path is a round trip: the view model emits on
 * needToCheckPermission, the view checks or requests the CAMERA permission and answers with
 * CameraGranted. The view model's cameraButtonState then decides whether the picker menu shows the
 * camera entry.
 */
package app.dordanix.v2.presentation.screen

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.createTempImageUri
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.state.OGPostEditorScreenEvent
import app.dordanix.v2.presentation.screen.state.OGPostEditorScreenState
import app.dordanix.v2.presentation.screen.viewmodel.OGPostEditorScreenViewModel
import app.dordanix.v2.presentation.ui.component.DefaultDropdownMenu
import app.dordanix.v2.presentation.ui.component.GlassColumn
import app.dordanix.v2.presentation.ui.component.MainStyledToastLayout
import app.dordanix.v2.presentation.ui.component.Spacer14V
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.component.StyledIconButton
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.component.textForTitleInButtonStyle
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape
import app.dordanix.v2.presentation.ui.theme.ultraShape
import coil3.compose.AsyncImage
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun OGPostEditorScreen(
    onBack: () -> Unit,
) {
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so the editor
    // state outlives recomposition and configuration changes.
    val model = hiltViewModel<OGPostEditorScreenViewModel>()
    // The Unit key starts this collector once per entry into composition, and every emission of
    // onBackEvent calls onBack. This lets the view model close the screen on its own, for example
    // after a send.
    LaunchedEffect(Unit) {
        model.onBackEvent.collect {
            onBack()
        }
    }
    // The system back gesture calls onBack directly, so it never passes through onEvent or the
    // view model.
    BackHandler {
        onBack()
    }
    // The view gets everything through parameters, so the preview can render it with defaults and
    // no view model.
    OGPostEditorScreenView(
        onBack = onBack,
        state = model.state,
        onEvent = model::onEvent,
        needCheckPermission = model.needToCheckPermission,
    )
}

/**
 * With the defaults the preview shows an empty state, ignores every event and receives a
 * permission flow that never emits.
 */
@Preview
@Composable
fun OGPostEditorScreenView_Preview() {
    DordaNixTheme {
        OGPostEditorScreenView()
    }
}

@Composable
fun OGPostEditorScreenView(
    onBack: () -> Unit = {},
    state: OGPostEditorScreenState = OGPostEditorScreenState(),
    onEvent: (OGPostEditorScreenEvent) -> Unit = {},
    needCheckPermission: SharedFlow<Unit> = MutableSharedFlow(),
) {
    // The same haze state goes to TopBackBar and to hazeSource on the content column, so the bar
    // can blur the content that scrolls beneath it.
    val hazeState = rememberHazeState()
    val context = LocalContext.current
    // LocalActivity can be null, and in that case the permission check below always falls through
    // to launching the request.
    val activity = LocalActivity.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // GetContent hands back null when the user cancels. That arrives as PicOnChange(null), the
    // same event the delete button sends.
    val pickMediaLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        onEvent(OGPostEditorScreenEvent.PicOnChange(uri))
    }
    // Both a grant and a denial are reported, so the view model learns the outcome either way.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onEvent(OGPostEditorScreenEvent.CameraGranted(isGranted))
    }
    val takedPicUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    // When the capture fails or is cancelled, success is false and no event is sent.
    val takePictureLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            // The camera contract reports only success, so the target URI comes from takedPicUri,
            // which is assigned just before each launch. It is held in saveable state, so it
            // survives activity recreation.
            onEvent(OGPostEditorScreenEvent.OnSuccessTakedPic(takedPicUri.value!!))
        }
    }
    // The whole scaffold blurs while a toast is shown. The blur animates to 20.dp when
    // toastNotificationState turns true and back to 0.dp when it turns false, taking 800 ms each
    // way.
    val topBlur = animateDpAsState(
        targetValue = if (AppState.mainNavigationState.toastNotificationState) 20.dp else 0.dp,
        animationSpec = tween(durationMillis = 800)
    )
    // This uses plain remember rather than rememberSaveable, so the picker menu comes back closed
    // after a configuration change.
    val isExpanded = remember { mutableStateOf(false) }
    // One observer is registered per entry into composition and forwards every Lifecycle.Event. On
    // registration a LifecycleRegistry also replays the events up to the current state, so the
    // view model at once sees, for example, ON_CREATE, ON_START and ON_RESUME.
    DisposableEffect(Unit) {
        val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
            onEvent(OGPostEditorScreenEvent.LifecycleEvent(event))
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Снимаем наблюдатель с Lifecycle при уходе компонента из композиции
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Each request from the view model triggers a check. If the permission is already held,
    // CameraGranted(true) is sent with no dialog. Otherwise the system dialog opens and
    // permissionLauncher reports the result.
    LaunchedEffect(Unit) {
        needCheckPermission.collect {
            if (activity != null && ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onEvent(OGPostEditorScreenEvent.CameraGranted(true))
            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }
    MainStyledToastLayout {
        Scaffold(
            modifier = Modifier.blur(topBlur.value),
            topBar = {
                TopBackBar(
                    hazeState = hazeState,
                    title = stringResource(R.string.pavloffme_959),
                    onBack = onBack,
                )
            },
            bottomBar = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // state.sendButtonEnabled controls whether the button is enabled, and a click
                    // only sends SendOnClick. safeContentPadding keeps the button clear of the
                    // system bars and the keyboard.
                    StyledButton(
                        modifier = Modifier
                            .safeContentPadding(),
                        onClick = {
                            onEvent(OGPostEditorScreenEvent.SendOnClick)
                        },
                        enabled = state.sendButtonEnabled,
                    ) {
                        Text(text = "Send")
                    }
                    Spacer14V()
                }
            }
        ) { paddingValues ->
            val spaceVertical = 17.dp
            // The scaffold's padding is not applied to this column, so it fills the whole screen
            // and scrolls under the top bar. The spacers at the top and bottom supply the insets
            // instead.
            Column(
                modifier = Modifier
                    .hazeSource(state = hazeState)
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A top padding of 64.dp gives an 81.dp spacer here. The first content sits below
                // the bar at rest but can still scroll under it.
                Spacer(Modifier.height(paddingValues.calculateTopPadding() + spaceVertical))
                // spaceVertical is reused as horizontal padding, so the gaps at the sides match
                // the 17.dp gaps above and below.
                GlassColumn(
                    modifier = Modifier
                        .animateContentSize()
                        .fillMaxWidth()
                        .padding(horizontal = spaceVertical),
                ) {
                    // The field is controlled. It shows only state.text, and each keystroke goes
                    // out as TextOnChange, so typed text appears only once the view model writes
                    // it back.
                    TextField(
                        value = state.text,
                        onValueChange = {
                            onEvent(OGPostEditorScreenEvent.TextOnChange(it))
                        },
                        textStyle = textForTitleInButtonStyle(),
                        placeholder = {
                            Text(text = "Text")
                        },
                        keyboardOptions = KeyboardOptions.Default.copy(
                            capitalization = KeyboardCapitalization.Sentences,
                            autoCorrectEnabled = true,
                            keyboardType = KeyboardType.Text,
                        ),
                        colors = TextFieldDefaults.colors().copy(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                        )
                    )
                    Spacer7V()
                    // The target is a Boolean rather than the URI. The transition runs only when a
                    // picture is added or removed, and swapping one picture for another just
                    // reloads AsyncImage.
                    AnimatedContent(targetState = state.picUri != null) { haveLink ->
                        if (haveLink) {
                            Box {
                                val deleteIcon = painterResource(R.drawable.delete)
                                // FillWidth scales the image to the column width, and heightIn
                                // limits the box to 325.dp. On a 300.dp-wide column, a 3:4
                                // portrait would be 400.dp tall, so the clip to mainShape crops it
                                // at 325.dp.
                                AsyncImage(
                                    model = state.picUri,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .heightIn(max = 325.dp)
                                        .clip(mainShape),
                                    contentScale = ContentScale.FillWidth,
                                )
                                // The delete button sits over the image's top-end corner. A click
                                // clears the picture by sending PicOnChange(null).
                                StyledIconButton(
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(
                                            end = 14.dp,
                                            top = 14.dp,
                                        ),
                                    onClick = {
                                        onEvent(OGPostEditorScreenEvent.PicOnChange(null))
                                    },
                                    painter = deleteIcon,
                                )
                            }
                        } else {
                            Box {
                                val addPhoto = painterResource(R.drawable.add_photo_alternate_24px)
                                // Tapping the add-photo icon toggles the menu, and the menu
                                // anchors to this Box.
                                StyledIconButton(
                                    onClick = {
                                        isExpanded.value = !isExpanded.value
                                    },
                                    painter = addPhoto,
                                )
                                // The camera entry appears only when state.cameraButtonState is
                                // true, which the view model sets from the permission flow.
                                SelectPicResDropdownMenu(
                                    expanded = isExpanded.value,
                                    onDismissRequest = {
                                        isExpanded.value = false
                                    },
                                    galleryOnClick = {
                                        pickMediaLauncher.launch("image/*")
                                    },
                                    cameraOnClick = {
                                        takedPicUri.value = createTempImageUri(context)
                                        takePictureLauncher.launch(takedPicUri.value!!)
                                    },
                                    cameraButtonState = state.cameraButtonState,
                                )
                            }
                        }
                    }
                }
                Spacer(Modifier.height(paddingValues.calculateBottomPadding() + spaceVertical))
            }
        }
    }
}

/**
 * The picker menu opens 14.dp below its anchor, with no elevation or shadow. The gallery entry is
 * always listed, and the camera entry only when cameraButtonState is true.
 */
@Composable
fun SelectPicResDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    cameraButtonState: Boolean,
    galleryOnClick: () -> Unit = {},
    cameraOnClick: () -> Unit = {},
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        offset = DpOffset(
            x = 0.dp,
            y = 14.dp,
        ),
        shape = ultraShape,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        // Each entry first closes the menu and then runs its action. The activity launch therefore
        // starts with the menu already dismissed.
        DefaultDropdownMenu(
            text = stringResource(R.string.pavloffme_969),
            icon = painterResource(R.drawable.perm_media_24px),
            onClick = {
                onDismissRequest()
                galleryOnClick()
            },
        )
        // The camera entry is left out entirely rather than shown disabled, so without permission
        // the menu has only the gallery option.
        if (cameraButtonState) {
            DefaultDropdownMenu(
                text = stringResource(R.string.pavloffme_970),
                icon = painterResource(R.drawable.mobile_camera),
                onClick = {
                    onDismissRequest()
                    cameraOnClick()
                },
            )
        }
    }
}
