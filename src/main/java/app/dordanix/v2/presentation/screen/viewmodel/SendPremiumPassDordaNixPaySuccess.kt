/*
 * Sends a successful premium pass payment to the shared dordaNixPaySuccess handler.
 */
package app.dordanix.v2.presentation.screen.viewmodel

internal suspend inline fun ProfileViewCommonInfoScreenViewModel.sendPremiumPassDordaNixPaySuccess() {
    dordaNixPaySuccess()
}
