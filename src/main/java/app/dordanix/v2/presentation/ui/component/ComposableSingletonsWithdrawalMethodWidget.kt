/*
 * Holds one composable lambda that renders WithdrawalMethodWidget unselected, with fixed arguments
 * and a click handler that does nothing.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.runtime.Composable

/**
 * Lambdas cached by Compose compiler
 */
object ComposableSingletonsWithdrawalMethodWidgetKt {
    /**
     * Every argument is a constant, so each call renders the same output.
     */
    internal val lambda: @Composable () -> Unit = {
        WithdrawalMethodWidget(
            isSelected = false,
            onClick = {},
            imageUrl = "https://api.example/lib/no_photo.png",
            methodName = "Qiwi",
            exchangeRate = 1000,
            description = null
        )
    }
}
