/*
 * Renders a sign-in flow where the user first types an email, asks for a code and then enters that
 * one-time code. DordaNixIdScreen gets a view model through Hilt, intercepts back presses,
 * forwards navigation events from the view model and hands state and the event callback to the
 * stateless DordaNixIdScreenView. The view picks the email step or the code step from
 * state.progress, tilts the logo according to how much has been typed, and shows a confirm-back
 * dialog while state.dialogState is set. Every user input goes out as a DordaNixIdScreenEvent, so
 * the state only changes in the view model.
 */
package app.dordanix.v2.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.DordaNixIdProgress
import app.dordanix.v2.presentation.screen.state.DordaNixIdScreenEvent
import app.dordanix.v2.presentation.screen.state.DordaNixIdScreenState
import app.dordanix.v2.presentation.screen.viewmodel.DordaNixIdScreenViewModel
import app.dordanix.v2.presentation.ui.component.ConfirmBackAction
import app.dordanix.v2.presentation.ui.component.OtpInputField
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.component.StyledOutlinedTextField
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.mainShape
import app.dordanix.v2.presentation.ui.theme.rubikMonoFamily

@Composable
fun DordaNixIdScreen(onNavigateTo: (AppNavigationScreen) -> Unit) {
    // hiltViewModel returns the view model held by the current ViewModelStoreOwner, so typed
    // values survive recomposition and configuration changes.
    val viewModel: DordaNixIdScreenViewModel = hiltViewModel()
    // The handler is enabled only once either field has text; with both empty the system back
    // action runs as usual. Both fields are read on every recomposition, so the enabled flag
    // follows each edit.
    BackHandler(viewModel.state.email.isNotEmpty() || viewModel.state.code.isNotEmpty()) {
        viewModel.onEvent(DordaNixIdScreenEvent.ShowDialog)
    }
    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.navigationEvent.collect { navigationScreen ->
            onNavigateTo(navigationScreen)
        }
    }

    // Keeping the view stateless and driven only by these parameters lets the previews below
    // render it with hand-built state.
    DordaNixIdScreenView(
        onEvent = viewModel::onEvent,
        state = viewModel.state,
        onNavigateTo = onNavigateTo,
    )
}

@Composable
fun DordaNixIdScreenView(
    state: DordaNixIdScreenState = DordaNixIdScreenState(),
    onEvent: (DordaNixIdScreenEvent) -> Unit = {},
    onNavigateTo: (AppNavigationScreen) -> Unit = {},
) {
    // Dismissing sends OnDismissDialog so the view model can clear dialogState. Confirming calls
    // onNavigateTo with Routing directly and never raises an event, so the view model is not told
    // about that exit.
    if (state.dialogState) {
        ConfirmBackAction(
            onDismissRequest = {
                onEvent(DordaNixIdScreenEvent.OnDismissDialog)
            },
            onConfirmAction = {
                onNavigateTo(
                    AppNavigationScreen.Routing(),
                )
            },
        )
    }

    Column(
        modifier = Modifier
            .safeDrawingPadding()
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 20.dp)
            .imePadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The logo turns back upright as more of the email or code is typed in
        val rotation = 20f - with(state) {
            // Email step: 4 degrees per character, capped at 10, so an empty field gives 20, five
            // characters give 0 and ten or more give -20. Code step: 20/3 degrees per digit,
            // capped at 6, so three digits give 0 and six give -20.
            if (progress == DordaNixIdProgress.EMAIL) email.length.coerceAtMost(10) * 4f
            else code.length.coerceAtMost(6) * (20f / 3f)
        }
        // Eases to the new angle over 300 ms, so each keystroke tilts the logo smoothly instead of
        // snapping it.
        val rotationDegrees by animateFloatAsState(
            targetValue = rotation,
            animationSpec = tween(
                durationMillis = 300,
            ),
        )
        Image(
            painter = painterResource(R.drawable.adcoinapp),
            contentDescription = null,
            modifier = Modifier
                .size(60.dp)
                .rotate(rotationDegrees),
        )

        Text(
            modifier = Modifier
                .padding(top = 10.dp),
            text = stringResource(
                id = R.string.app_name,
            ),
            fontFamily = rubikMonoFamily,
        )

        // The two prompts can differ in length, so animateContentSize spreads the height change
        // over one second when the step switches.
        Text(
            modifier = Modifier
                .padding(top = 20.dp)
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 1000,
                    ),
                ),
            text = when (state.progress) {
                // In the code step the entered email is passed as the format argument of the
                // prompt string.
                DordaNixIdProgress.EMAIL -> stringResource(
                    id = R.string.pavloffme_501,
                )

                else -> stringResource(
                    id = R.string.pavloffme_495,
                    state.email,
                )
            },
            textAlign = TextAlign.Center,
        )

        // Shown only while progress is EMAIL, so the email field and the send button leave the
        // layout once the view model moves to the code step.
        AnimatedVisibility(
            visible = state.progress == DordaNixIdProgress.EMAIL,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                StyledOutlinedTextField(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .semantics {
                            // Marking the field as an email address lets autofill offer saved
                            // addresses.
                            contentType = ContentType.EmailAddress
                        },
                    value = state.email,
                    keyboardType = KeyboardType.Email,
                    onValueChange = {
                        onEvent(DordaNixIdScreenEvent.EditEmail(it))
                    },
                )

                // The view model decides through sendCodeButtonState whether a code may be
                // requested, for example while the email is still being edited.
                StyledButton(
                    modifier = Modifier
                        .bounceClick()
                        .padding(
                            top = 10.dp,
                        ),
                    onClick = {
                        onEvent(
                            DordaNixIdScreenEvent.SendCodeToEmail,
                        )
                    },
                    enabled = state.sendCodeButtonState,
                ) {
                    Text(text = stringResource(R.string.dordanix_id_send_code))
                }
            }
        }

        AnimatedVisibility(
            visible = state.progress == DordaNixIdProgress.CODE,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center,
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                // This step has no button; each change to the digits reaches the view model only
                // as an EditCode event.
                OtpInputField(
                    otp = state.code,
                    onOtpChange = {
                        onEvent(DordaNixIdScreenEvent.EditCode(it))
                    },
                    otpBoxModifier = Modifier
                        .scale(
                            0.9f,
                        )
                        .clip(
                            mainShape,
                        )
                        .background(
                            color = MaterialTheme.colorScheme.background,
                        )
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.secondary
                                .copy(alpha = 0.3f),
                            shape = mainShape,
                        ),
                    textColor = MaterialTheme.colorScheme.secondary
                        .copy(alpha = 0.8f),
                )
            }
        }
    }
}

/**
 * Renders the default state, which is the email step, in the Russian locale so the localized
 * strings can be checked.
 */
@Preview(
    showBackground = true,
    showSystemUi = true,
    locale = "ru",
)
@Composable
fun DordaNixIdScreenView_Preview() {
    DordaNixTheme {
        DordaNixIdScreenView(
            onNavigateTo = {

            },
        )
    }
}

@Preview(
    showBackground = true,
    showSystemUi = true,
)
/**
 * Forces the code step with the dialog open, so the OTP boxes and the confirm-back dialog appear
 * together.
 */
@Composable
fun DordaNixIdScreenViewCodeInput_Preview() {
    DordaNixTheme {
        DordaNixIdScreenView(
            state = DordaNixIdScreenState(
                progress = DordaNixIdProgress.CODE,
                dialogState = true,
            ),
            onNavigateTo = {

            },
        )
    }
}
