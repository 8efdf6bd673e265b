/*
 * Shows a full-screen overlay that fades and scales in while its flag is true, drawing an image,
 * two text blocks and two buttons over an opaque themed background. One button opens an external
 * web page through the hosting Activity. The other hands control back to the caller through
 * onClose, and the overlay animates away only once the caller sets the flag to false. A preview
 * renders it in the app theme with the flag fixed to true.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.ui.text.style.TextAlign
import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.clickableWithoutRipple
import app.dordanix.openLinkSafe
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun VpnHint(
    state: Boolean,
    onClose: () -> Unit,
    activity: Activity? = LocalActivity.current,
) {
    AnimatedVisibility(
        visible = state,
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickableWithoutRipple()
                .background(MaterialTheme.colorScheme.background)
                .windowInsetsPadding(WindowInsets.safeDrawing)
            ,
            contentAlignment = Alignment.Center
        ) {
            // Declared before the Column, so the gradient is drawn behind the text and buttons.
            GradientArcRadial(alpha = 0.2f)
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 17.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.orange_with_vpn), contentDescription = null,
                    modifier = Modifier.size(200.dp)
                )
                TextForOtherName(text = stringResource(R.string.pavloffme_897), align = TextAlign.Center)
                Spacer7V()
                TextForTitleInButton(
                    text = stringResource(R.string.pavloffme_898),
                )
                // Keyed on activity, so the lambda is rebuilt only when the Activity changes. The
                // trailing Unit gives it the () -> Unit type that onClick expects.
                val onClick = remember(activity) {
                    {
                        if (activity != null) {
                            activity.openLinkSafe("https://tunnel-provider.example/") { /* ignore */ }
                        }
                        Unit
                    }
                }
                TextButton(onClick = onClick) { Text(stringResource(R.string.pavloffme_900)) }
                // The overlay does not hide itself; onClose must clear the state the caller passes
                // in.
                TextButton(onClick = onClose) { Text(stringResource(R.string.pavloffme_901)) }
            }
        }
    }
}

@Preview
@Composable
fun VpnHint_Preview() {
    DordaNixTheme {
        VpnHint(
            state = true, onClose = {}
        )
    }
}
