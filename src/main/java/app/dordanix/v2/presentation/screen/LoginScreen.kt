/*
 * Renders the sign-in screen and connects it to a Hilt view model. LoginScreen gets the view
 * model, forwards the destinations it emits to the caller, and hands its state and event handler
 * to the stateless LoginScreenView. LoginScreenView offers three routes. The first button
 * navigates directly, without the view model. The Yandex button runs an activity-result flow whose
 * result reaches the view model as an event. The Google button sends the current activity to the
 * view model. Navigation can therefore come from the view model's flow or straight from the first
 * button.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.runtime.LaunchedEffect
import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.LoginScreenEvent
import app.dordanix.v2.presentation.screen.state.LoginScreenState
import app.dordanix.v2.presentation.screen.viewmodel.LoginScreenViewModel
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.component.StyledOutlinedButton
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk
import com.yandex.authsdk.internal.strategy.LoginType

@Composable
fun LoginScreen(
    modifier: Modifier = Modifier,
    onNavigateTo: (AppNavigationScreen) -> Unit = {}
) {
    // The view model is scoped by Hilt to the current navigation entry or owner, so it survives
    // recomposition and configuration changes.
    val viewModel = hiltViewModel<LoginScreenViewModel>()
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.navigationEvent.collect { onNavigateTo(it) }
    }
    // Because enabled is false, this handler never consumes a back press, and system back behaves
    // as if it were absent.
    BackHandler(enabled = false) {}

    LoginScreenView(
        modifier = modifier,
        state = viewModel.state,
        onEvent = viewModel::onEvent,
        onNavigateTo = onNavigateTo
    )
}

@Composable
fun LoginScreenView(modifier: Modifier = Modifier, state: LoginScreenState = LoginScreenState(), onEvent: (LoginScreenEvent) -> Unit = {}, onNavigateTo: (AppNavigationScreen) -> Unit = {}) {

    val context = LocalContext.current
    val activity = LocalActivity.current

    // Built from the context, its contract is what the launcher below uses to start the Yandex
    // sign-in activity.
    val yandexAuth = YandexAuthSdk.create(YandexAuthOptions(context))

    // регистрируем callback для обработки результата авторизации
    val yandexSignInContract = yandexAuth.contract

    // Whatever result the sign-in activity returns, success or not, is wrapped as a YandexSignIn
    // event and sent to the view model to interpret.
    val yandexSignInLauncher = rememberLauncherForActivityResult(contract = yandexSignInContract, onResult = { yandexAuthResult -> onEvent.invoke(
        LoginScreenEvent.YandexSignIn(yandexAuthResult)
    ) })

    // safeDrawingPadding comes before background, so the background is drawn inside the system-bar
    // insets rather than under them.
    Column(
        modifier = modifier.safeDrawingPadding().fillMaxSize().background(MaterialTheme.colorScheme.background).padding(horizontal = 17.dp).padding(bottom = 47.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // This column and the one below each have weight 1f, so they split the remaining height
        // equally. This one stacks its content from the top.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Loaded from a URL, the composition is null until it arrives. The fixed 200dp size
            // keeps the layout from shifting while it loads.
            val lottieComposition by rememberLottieComposition(LottieCompositionSpec.Url("https://assets.sample.example/lottie/saving_money.json"))

            LottieAnimation(
                composition = lottieComposition,
                modifier = Modifier.padding(top = 25.dp).size(200.dp),
                iterations = LottieConstants.IterateForever
            )

            Text(
                text = stringResource(R.string.pavloffme_491),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
        }

        // Arrangement.Bottom pushes the sign-in buttons to the lower edge of the bottom half.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The horizontal padding comes after fillMaxWidth, which insets the button inside its
            // full-width slot. On a 360dp-wide screen it spans 360 − 2×17 − 2×17 = 292dp, before
            // any safe-drawing insets.
            StyledButton(
                modifier = Modifier
                    .bounceClick()
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                onClick = {
                    onNavigateTo.invoke(AppNavigationScreen.DordaNixId)
                },
                content = {
                    Text(
                        text = "DordaNix ID"
                    )
                }
            )

            Text(
                text = stringResource(R.string.pavloffme_492),
                modifier = Modifier.padding(top = 5.dp)
            )

            StyledOutlinedButton(
                modifier = Modifier
                    .bounceClick()
                    .padding(top = 5.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                onClick = {
                    yandexSignInLauncher.launch(YandexAuthLoginOptions().copy(loginType = LoginType.NATIVE))
                },
                content = {
                    Text(
                        text = "Yandex"
                    )
                }
            )

            StyledOutlinedButton(
                modifier = Modifier
                    .bounceClick()
                    .padding(top = 5.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                onClick = {
                    activity?.let { onEvent.invoke(LoginScreenEvent.GoogleSignIn(activity = it)) }
                },
                content = {
                    Text(
                        text = "Google"
                    )
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LoginScreenView_Preview() {
    // Renders with a default state and no-op callbacks, so nothing in the preview reaches a view
    // model.
    DordaNixTheme {
        LoginScreenView(
            modifier = Modifier,
            state = LoginScreenState(),
            onEvent = {},
            onNavigateTo = {}
        )
    }
}
