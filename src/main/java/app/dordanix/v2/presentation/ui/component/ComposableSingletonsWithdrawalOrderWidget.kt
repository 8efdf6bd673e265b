/*
 * Holds two composable lambdas as singleton values. One renders WithdrawalOrderWidget with fixed
 * order fields and a remove handler that does nothing. The other renders text from a string
 * resource.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dordanix.R
import androidx.compose.material3.Text

/**
 * Lambdas cached by Compose compiler
 */
object ComposableSingletonsWithdrawalOrderWidgetKt {
    /**
     * Passes null for methodName alongside a fixed image URL and an amount of 1. The empty
     * onRemove means tapping remove changes nothing.
     */
    internal val lambda: @Composable () -> Unit = {
        WithdrawalOrderWidget(
            amount = 1,
            requisite = "+70000000000",
            exchangeRate = 1000,
            additionalInfo = "Some additional info",
            onRemove = {},
            methodImageUrl = "https://api.example/lib/no_photo.png",
            methodName = null
        )
    }

    /**
     * Resolves the text from resources each time it composes.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(R.string.pavloffme_517))
    }
}
