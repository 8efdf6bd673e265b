/*
 * Sends a failed premium pass payment to the shared dordaNixPayFailed handler.
 */
package app.dordanix.v2.presentation.screen.viewmodel

internal suspend inline fun ProfileViewCommonInfoScreenViewModel.sendPremiumPassDordaNixPayFailed() {
    dordaNixPayFailed()
}
