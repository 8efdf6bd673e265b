/*
 * Holds two composable lambdas for the withdrawal dialog as singleton values, so every use shares
 * the same instance. One shows text from a string resource. The other maps an OrderInDialogStatus
 * to the dialog body: a loading indicator, a success image or a failure image.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.OrderInDialogStatus

/**
 * Lambdas cached by Compose compiler
 */
object ComposableSingletonsWithdrawalDialogKt {
    /**
     * Looks up the label through stringResource at composition time, so it follows the current
     * configuration's locale.
     */
    internal val lambda: @Composable () -> Unit = {
        Text(stringResource(R.string.pavloffme_932))
    }

    // Content shown for each order status inside the dialog's AnimatedContent
    internal val `lambda-1`: @Composable AnimatedContentScope.(OrderInDialogStatus) -> Unit = { targetState ->
        when (targetState) {
            // Any status not listed here reaches the empty else branch and draws nothing.
            OrderInDialogStatus.LOADING -> LoadingIndicator()
            // The success and failure images both pass a null contentDescription, so accessibility
            // services treat them as decorative.
            OrderInDialogStatus.SUCCESS -> Image(
                painter = painterResource(R.drawable.success_ic),
                contentDescription = null
            )
            OrderInDialogStatus.FAILED -> Image(
                painter = painterResource(R.drawable.fail_ic),
                contentDescription = null
            )
            else -> {}
        }
    }
}
