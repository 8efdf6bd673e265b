/*
 * Sends a failed like payment to the shared dordaNixPayFailed handler.
 */
package app.dordanix.v2.presentation.screen.viewmodel

internal suspend inline fun ProfileViewCommonInfoScreenViewModel.sendLikeDordaNixPayFailed() {
    dordaNixPayFailed()
}
