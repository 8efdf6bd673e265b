/*
 * Draws a clan bank card: a bank icon and bold title, then the cash balance and key count sharing
 * one row, then an ad boost icon with its percentage. The composable holds no state and only shows
 * the values its caller passes in. The preview renders it inside the app theme with fixed sample
 * numbers.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

/**
 * The currency code may be null and is passed unchanged to AppState.formatCash, which decides how
 * the cash amount is written.
 */
@Composable
fun ClanBankView(
    modifier: Modifier = Modifier,
    cash: Int,
    keys: Int,
    adBoost: Int,
    currencyCode: String?,
) {
    StyledColumn(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null content description, accessibility services skip this image as decorative.
        Image(
            painter = painterResource(id = R.drawable.clan_bank),
            contentDescription = null,
            modifier = Modifier.size(65.dp),
        )
        Spacer7V()

        TextForOtherName(
            text = stringResource(R.string.pavloffme_891),
            isBold = true,
        )

        Spacer14V()

        // Bank balance and key count side by side
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top,
        ) {
            // Both texts use weight(1f), so each takes half the row width and centres its text in
            // that half.
            TextForTitleInButton(
                text = AppState.formatCash(currencyCode, cash),
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
            )

            TextForTitleInButton(
                text = "$keys 🔑",
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
            )
        }

        Spacer7V()


        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ad_boost),
                contentDescription = null,
                modifier = Modifier.size(45.dp),
            )

            Spacer7H()
            TextForTitleInButton(
                text = "$adBoost%",
            )
        }
    }
}

@AppPreview
@Composable
fun ClanBank_Preview() {
    DordaNixTheme {
        ClanBankView(
            cash = 1000,
            keys = 5,
            adBoost = 10,
            currencyCode = "USD",
        )
    }
}
