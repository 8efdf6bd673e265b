/*
 * Sends a successful like payment to the shared dordaNixPaySuccess handler.
 */
package app.dordanix.v2.presentation.screen.viewmodel

internal suspend inline fun ProfileViewCommonInfoScreenViewModel.sendLikeDordaNixPaySuccess() {
    dordaNixPaySuccess()
}
