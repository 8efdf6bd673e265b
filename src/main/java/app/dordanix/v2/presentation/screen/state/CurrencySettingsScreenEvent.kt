/*
 * Sealed events for currency settings; selecting a currency carries its code.
 */
package app.dordanix.v2.presentation.screen.state

sealed class CurrencySettingsScreenEvent {
    data class CurrencyOnClick(
        val currencyCode: String
    ): CurrencySettingsScreenEvent()
}
