/*
 * Shows a code-entry screen. RefCodeScreen gets a Hilt view model, forwards each navigation event
 * it emits to the caller, and hands its state and event handler to the stateless
 * RefCodeScreenView. The view shows three labels that appear one after another, heading text, a
 * five-character code field and a button. Each edit to the code field goes back to the view model
 * as an UpdateCode event. The preview renders the view with its default arguments.
 */
package app.dordanix.v2.presentation.screen

import android.content.res.Configuration
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import app.dordanix.BuildConfig
import app.dordanix.R
import app.dordanix.v2.presentation.navigation.AppNavigationScreen
import app.dordanix.v2.presentation.screen.state.RefCodeScreenEvent
import app.dordanix.v2.presentation.screen.state.RefCodeScreenState
import app.dordanix.v2.presentation.screen.viewmodel.RefCodeScreenViewModel
import app.dordanix.v2.presentation.ui.component.DelayedAnimation
import app.dordanix.v2.presentation.ui.component.OtpInputField
import app.dordanix.v2.presentation.ui.component.StyledButton
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun RefCodeScreen(onNavigateTo: (screen: AppNavigationScreen) -> Unit) {
	val viewModel = hiltViewModel<RefCodeScreenViewModel>()

	// Обработка событий
	LaunchedEffect(Unit) {
		// collect suspends for as long as the effect lives. Because the key is Unit, collection
		// starts once when the screen enters composition and is not restarted on recomposition.
		viewModel.navigationEvent.collect { event ->
			onNavigateTo(event)
		}
	}

	RefCodeScreenView(
		onNavigateTo,
		viewModel.state,
		remember(viewModel) { viewModel::onEvent }
	)
}

/**
 * Every parameter has a default, so the view can be called with no arguments, as the preview does.
 */
@Composable
fun RefCodeScreenView(
	onNavigateTo: (screen: AppNavigationScreen) -> Unit = {},
	state: RefCodeScreenState = RefCodeScreenState(),
	onEvent: (event: RefCodeScreenEvent) -> Unit = {}
) {
	// imePadding comes after the fixed padding, so the keyboard inset is added inside the 20 dp
	// margin and keeps the content above the keyboard.
	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(MaterialTheme.colorScheme.background)
			.padding(20.dp)
			.imePadding(),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// A Box does not lay out its children in sequence, so the three animated labels below are
		// stacked over each other at the top-start corner.
		Box(
			contentAlignment = Alignment.TopStart
		) {
			// The delays of 300, 600 and 900 ms space the three entrances 300 ms apart.
			DelayedAnimation(
				delayMillis = 300L,
				enterTransition = fadeIn() + scaleIn()
			) {
				Text(
					text = stringResource(R.string.lan28)
				)
			}
			DelayedAnimation(
				delayMillis = 600L,
				enterTransition = fadeIn() + scaleIn()
			) {
				PavlloneTypewriterLabel(
					text = stringResource(R.string.pavloffme_720),
					modifier = Modifier.padding(top = Screens.PADDING_MIDDLE.dp)
				)
			}
			DelayedAnimation(
				delayMillis = 900L,
				enterTransition = fadeIn() + scaleIn()
			) {
				Text(
					text = stringResource(R.string.elsavel_s79)
				)
			}
		}
		Text(
			text = stringResource(R.string.pavloffme_720),
			modifier = Modifier.padding(top = 15.dp),
			style = MaterialTheme.typography.titleLarge
		)
		Text(
			text = stringResource(R.string.elsavel_s79),
			modifier = Modifier.padding(top = 7.5.dp),
			textAlign = TextAlign.Center
		)
		Spacer(
			modifier = Modifier.height(15.dp)
		)
		// The field shows only state.code, so a typed character appears once the view model has
		// updated the state. Text keyboard type allows letters as well as digits.
		OtpInputField(
			otp = state.code,
			onOtpChange = { code ->
				onEvent(
					RefCodeScreenEvent.UpdateCode(newCode = code)
				)
			},
			count = 5,
			otpTextType = KeyboardType.Text
		)
		// Each click builds a new Routing destination and passes it straight to onNavigateTo.
		StyledButton(
			onClick = {
				onNavigateTo(
					AppNavigationScreen.Routing()
				)
			},
			modifier = Modifier
				.padding(
					top = 15.dp
				)
		) {
			// The label depends on the build type: debug builds show nl58 and release builds show
			// h4.
			Text(
				text = stringResource(
					if (BuildConfig.DEBUG) R.string.nl58 else R.string.h4
				)
			)
		}
	}
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun RefCodeScreenViewPreview() {
	DordaNixTheme {
		// With no arguments, the view gets an empty default state and no-op callbacks.
		RefCodeScreenView()
	}
}
