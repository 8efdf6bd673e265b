/*
 * Holds two composable lambdas for the withdrawal screen: a preview of WithdrawalScreenView built
 * from fixed sample state, and a text element showing one localized string.
 */
package app.dordanix.v2.presentation.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.OrderInDialogStatus
import app.dordanix.v2.presentation.screen.state.WithdrawalScreenState

/**
 * Preview combining the sent stage with a successful order status, using sample values.
 */
internal val withdrawalScreenPreview: @Composable () -> Unit = {
    WithdrawalScreenView(
        WithdrawalScreenState(
            stage = true,
            description = "Some description of payment method",
            prefix = "+7",
            additionalInfo = listOf("Bank 1", "Bank 2", "Bank 3"),
            account = "+788005553535",
            status = OrderInDialogStatus.SUCCESS
        )
    )
}

/**
 * Resolves the string through stringResource during composition, so the text follows the current
 * configuration's locale.
 */
internal val withdrawalTextLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.elsavel_s156))
}
