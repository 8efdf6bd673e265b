/*
 * Supplies fixed composable lambdas for the order screen: two single-line auto-sizing text labels
 * and one lambda rendering OrderScreenView with isRefreshing set to true. Each is a val in an
 * object, so it is created once and shared.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.OrderScreenState

internal object OrderScreenSingletons {
    /**
     * StepBased auto-size tries sizes from 14 sp down to 10 sp in 0.1 sp steps, which gives 41
     * candidates. It picks the largest size that fits on the one allowed line. The text is colored
     * with onSurface.
     */
    val lambda1: @Composable () -> Unit = { ->
        BasicText(
            text = stringResource(R.string.pavloffme_HIDE),
            style = LocalTextStyle.current.copy(
                color = MaterialTheme.colorScheme.onSurface
            ),
            maxLines = 1,
            autoSize = TextAutoSize.StepBased(
                minFontSize = 10.sp,
                maxFontSize = 14.sp,
                stepSize = 0.1.sp
            )
        )
    }

    /**
     * Uses the same sizing rule as lambda1, but with a different string and the onSecondary color.
     */
    val lambda2: @Composable () -> Unit = { ->
        BasicText(
            text = stringResource(R.string.pavloffme_801),
            style = LocalTextStyle.current.copy(
                color = MaterialTheme.colorScheme.onSecondary
            ),
            maxLines = 1,
            autoSize = TextAutoSize.StepBased(
                minFontSize = 10.sp,
                maxFontSize = 14.sp,
                stepSize = 0.1.sp
            )
        )
    }

    // Preview of the order screen
    val lambda3: @Composable () -> Unit = { ->
        OrderScreenView(state = OrderScreenState(isRefreshing = true))
    }
}
