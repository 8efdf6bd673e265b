/*
 * Renders one selectable currency row with a symbol, the currency's name in parentheses, and a
 * check mark that fades and scales in when this row's code matches the selected one. The symbol
 * and name come from java.util.Currency for the given locale. The ORANGES code is the exception
 * and takes a fixed symbol and a string resource instead. Clicks go straight to the caller, which
 * owns the selection state.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import java.util.Currency
import java.util.Locale

@Composable
fun CurrencySettingsButton(
    modifier: Modifier = Modifier,
    selectedCurrencyCode: String?,
    currencyCode: String,
    locale: Locale = Locale.getDefault(),
    onClick: () -> Unit,
) {
    // "ORANGES" is an in-app pseudo-currency with no ISO 4217 entry
    val currencySymbol = if (currencyCode == "ORANGES") {
        "\uD83C\uDF4A"
    } else {
        // Any code other than ORANGES must be a valid ISO 4217 code, because getInstance throws
        // IllegalArgumentException otherwise.
        val currency = Currency.getInstance(currencyCode)
        currency.getSymbol(locale)
    }
    val displayName = if (currencyCode == "ORANGES") {
        // This name is localized through app resources, so the locale parameter has no effect on
        // it.
        stringResource(R.string.viewmodel_currency_oranges)
    } else {
        val currency = Currency.getInstance(currencyCode)
        currency.getDisplayName(locale)
    }

    StyledRow(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick
    ) {
        Text(text = currencySymbol, fontSize = 20.sp)
        Spacer7H()
        // Weight 1 takes all leftover width, which pushes the check icon to the end of the row.
        TextForButton(
            modifier = Modifier.weight(1f),
            text = "($displayName)"
        )
        // A null selection counts as ORANGES: with selectedCurrencyCode null, the ORANGES row
        // shows the check and a USD row does not.
        AnimatedVisibility(
            visible = selectedCurrencyCode == currencyCode
                    || (currencyCode == "ORANGES"
                    && selectedCurrencyCode == null),
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut()
        ) {
            Icon(imageVector = Icons.Default.Check, contentDescription = null)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CurrencySettingsButtonPreview() {
    DordaNixTheme {
        CurrencySettingsButton(
            selectedCurrencyCode = "ORANGES",
            currencyCode = "ORANGES"
        ) { }
    }
}
