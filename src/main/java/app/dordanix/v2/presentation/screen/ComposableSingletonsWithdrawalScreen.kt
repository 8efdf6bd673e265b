package app.dordanix.v2.presentation.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.OrderInDialogStatus
import app.dordanix.v2.presentation.screen.state.WithdrawalScreenState

/**
 * Preview combining the loading flag with a successful order status, using sample values.
 */
internal val withdrawalScreenPreview: @Composable () -> Unit = {
    WithdrawalScreenView(
        WithdrawalScreenState(
            isLoading = true,
            paymentMethodDescription = "Some description of payment method",
            phonePrefix = "+7",
            banks = listOf("Bank 1", "Bank 2", "Bank 3"),
            phone = "+788005553535",
            orderInDialogStatus = OrderInDialogStatus.SUCCESS
        )
    )
}

/**
 * Text-only slot for places that expect a composable label.
 */
internal val withdrawalTextLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.elsavel_s156))
}
