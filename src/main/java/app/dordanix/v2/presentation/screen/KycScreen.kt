/*
 * Shows an identity-verification page in a web view and keeps it behind the device camera
 * permission. KycScreen gets the Hilt view model and passes its state, event handler and
 * permission-check flow to KycScreenView. KycScreenView draws the screen and sends user, lifecycle
 * and permission outcomes back as KycScreenEvent values. The view model decides when to check the
 * camera by emitting on that flow, and the view answers with a CameraGranted event and, if needed,
 * the system permission dialog. Below the intro text, the state flags allow at most one of three
 * areas to show: the camera banner, the failure message or the web view.
 */
package app.dordanix.v2.presentation.screen

import android.Manifest
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.dordanix.v2.presentation.ui.component.Image35
import app.dordanix.v2.presentation.ui.component.Image50
import app.dordanix.v2.presentation.ui.component.Spacer7H
import app.dordanix.v2.presentation.ui.component.TextForTitleInButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dordanix.R
import app.dordanix.openDeviceSettings
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.screen.state.KycScreenEvent
import app.dordanix.v2.presentation.screen.state.KycScreenState
import app.dordanix.v2.presentation.screen.viewmodel.KycScreenViewModel
import app.dordanix.v2.presentation.ui.component.Spacer7V
import app.dordanix.v2.presentation.ui.component.StyledColumn
import app.dordanix.v2.presentation.ui.component.TopBackBar
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import com.applovin.sdk.AppLovinSdkUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun KycScreen(
    onBack: () -> Unit
) {
    // hiltViewModel scopes the instance to the current navigation entry or activity, so
    // recomposition reuses the same view model.
    val viewModel = hiltViewModel<KycScreenViewModel>()

    BackHandler(enabled = false, onBack = onBack)

    val state = viewModel.state
    // A flow of Unit signals; each emission makes the view re-check the camera permission in the
    // LaunchedEffect below.
    val needToCheckPermission = viewModel.needToCheckPermission

    KycScreenView(
        onBack = onBack,
        state = state,
        onEvent = viewModel::onEvent,
        needCheckPermission = needToCheckPermission
    )
}

@Composable
fun KycScreenView(
    onBack: () -> Unit = {},
    isPreview: Boolean = false,
    state: KycScreenState = KycScreenState(),
    onEvent: (KycScreenEvent) -> Unit = {},
    needCheckPermission: SharedFlow<Unit> = MutableSharedFlow(replay = 0),
) {
    val context = LocalActivity.current
    val owner = LocalLifecycleOwner.current

    // The launcher must be registered during composition, before any launch call. Its callback
    // reports the dialog's answer as a second CameraGranted event, after the one sent just before
    // launching.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onEvent(KycScreenEvent.CameraGranted(isGranted))
    }

    // Keyed on Unit, so the observer is added once on first composition and removed when the
    // screen leaves composition. Without onDispose it would keep forwarding events from the
    // lifecycle owner after the screen is gone.
    DisposableEffect(Unit) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            onEvent(KycScreenEvent.LifecycleEvent(event))
        }

        owner.lifecycle.addObserver(lifecycleEventObserver)

        onDispose {
            owner.lifecycle.removeObserver(lifecycleEventObserver)
        }
    }

    // Each emission runs one check, and the collecting coroutine is cancelled when the screen
    // leaves composition.
    LaunchedEffect(Unit) {
        needCheckPermission.collect {
            val needRequest = AppState.needToRequestCameraPermission(context)

            // Reports the current result before any dialog appears. For example, a missing
            // permission gives needRequest true, so CameraGranted(false) is sent first and the
            // launcher callback later sends the user's final answer.
            onEvent(KycScreenEvent.CameraGranted(!needRequest))

            if (needRequest) {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    Scaffold(
        topBar = {
            TopBackBar(
                onBack = onBack,
                title = stringResource(R.string.pavloffme_944)
            )
        },
        content = { paddings ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues = paddings)
            ) {
                Text(
                    text = stringResource(R.string.pavloffme_945),
                    modifier = Modifier.padding(horizontal = 17.dp)
                )

                Spacer7V()

                // Hidden whenever loading failed, so the banner and the failure message never show
                // together. Tapping the banner opens the device settings through the activity, and
                // does nothing when LocalActivity is null.
                AnimatedVisibility(
                    visible = state.cameraBannerState && !state.failedLoading,
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    StyledColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 17.dp),
                        onClick = { context?.openDeviceSettings() }
                    ) {
                        cameraBannerContent()
                    }
                }

                // weight(1f) gives this area the Column's remaining height below the text and
                // spacer, so the message is centred in that space.
                AnimatedVisibility(
                    visible = state.failedLoading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    failedLoadingContent()
                }

                // The web view appears only when a link exists and neither the banner nor the
                // failure shows. For example, cameraBannerState true with a link set shows only
                // the banner. If the banner appears later, this view leaves composition and a
                // fresh WebView is built, and update loads the link into it again.
                state.link?.takeIf { !state.cameraBannerState && !state.failedLoading }?.let { link ->
                    AndroidView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        factory = { context ->
                            WebView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )

                                // Grants the page's requested resources once the camera is among them
                                webChromeClient = object : WebChromeClient() {
                                    override fun onPermissionRequest(request: PermissionRequest?) {
                                        // The resource check and the grant are posted to the UI
                                        // thread through the AppLovin SDK helper.
                                        AppLovinSdkUtils.runOnUiThread {
                                            val resources = request?.resources

                                            // Every requested resource is granted together, not
                                            // only video capture. A request whose resources are
                                            // null or lack video capture is not touched by this
                                            // branch.
                                            if (resources != null &&
                                                resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
                                            ) {
                                                request.grant(resources)
                                            }
                                        }
                                    }
                                }

                                // In the preview isPreview is true, so the web view keeps its
                                // default settings.
                                if (!isPreview) {
                                    settings.javaScriptEnabled = true
                                    // Presents the page with a fixed mobile Chrome on Android
                                    // agent string instead of the WebView default.
                                    settings.userAgentString =
                                        "Mozilla/5.0 (Linux; Android 10; Mobile) " +
                                                "AppleWebKit/537.36 (KHTML, like Gecko) " +
                                                "Chrome/120.0.0.0 Mobile Safari/537.36"
                                }
                            }
                        },
                        update = { webView ->
                            webView.loadUrl(link)
                        }
                    )
                }
            }
        }
    )
}

@Preview
@Composable
fun KycScreenView_Preview() {
    // Wraps the preview in the app theme so colours and typography match the running app.
    DordaNixTheme {
        kycPreviewContent()
    }
}

/**
 * The banner shown while the camera is not allowed: the page needs it for the document photo.
 */
@Composable
private fun cameraBannerContent() {
    // The icon, a fixed gap and the text sit in one row, centred vertically against each other.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image35(painter = painterResource(R.drawable.mobile_camera))
        Spacer7H()
        TextForTitleInButton(text = stringResource(R.string.kyc_camera_banner))
    }
}

/**
 * Shown when the verification link could not be loaded.
 */
@Composable
private fun failedLoadingContent() {
    // Centred both ways; the caller's weight(1f) gives it the full remaining height to centre
    // within.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image50(painter = painterResource(R.drawable.fail_ic))
        Spacer7V()
        TextForTitleInButton(
            modifier = Modifier.padding(horizontal = 17.dp),
            text = stringResource(R.string.kyc_failed_loading),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun kycPreviewContent() {
    // Sets cameraBannerState true with failedLoading false and no link, so the preview shows only
    // the intro text and the camera banner.
    KycScreenView(isPreview = true, state = KycScreenState(cameraBannerState = true))
}
