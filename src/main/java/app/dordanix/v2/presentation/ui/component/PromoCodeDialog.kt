/*
 * Shows a bottom sheet for entering a promo code, composed only while state is true. The caller
 * owns the code text and the error message: edits go out through onPromoCodeChange and dismissal
 * through onDismissRequest. The sheet stacks a title, an optional error line and an input field.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.likeColor

@Composable
fun PromoCodeDialog(
    modifier: Modifier = Modifier,
    state: Boolean,
    promoCode: String,
    onPromoCodeChange: (String) -> Unit,
    onDismissRequest: () -> Unit = {},
    promoCodeErrorTextRes: Int?
) {
    // Returning early removes the whole sheet from composition, so closing it relies on the caller
    // setting state to false, typically inside onDismissRequest, whose default does nothing.
    if (!state) return
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        containerColor = MaterialTheme.colorScheme.background
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(bottom = 17.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextForTitleInButton(
                modifier = Modifier.padding(horizontal = 17.dp),
                text = stringResource(R.string.pavloffme_754),
            )
            Spacer14V()
            // A null resource id shows neither the error text nor its spacer.
            promoCodeErrorTextRes?.let {
                TextForOrangeReward(
                    text = stringResource(it),
                    color = likeColor
                )
                Spacer7V()
            }
            // The field's value comes only from promoCode, with edits passed straight to
            // onPromoCodeChange.
            OtpInputField(
                otp = promoCode,
                onOtpChange = onPromoCodeChange,
                otpTextType = KeyboardType.Text
            )
        }
    }
}
