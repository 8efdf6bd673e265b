/*
 * Currency settings state, where a null code means no currency is selected.
 */
package app.dordanix.v2.presentation.screen.state

data class CurrencySettingsScreenState(
    val selectedCurrencyCode: String? = null
)
