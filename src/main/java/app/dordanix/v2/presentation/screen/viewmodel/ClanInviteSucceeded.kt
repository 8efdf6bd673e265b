/*
 * Handles a successful clan invite by running the same path as dordaNixPaySuccess.
 */
package app.dordanix.v2.presentation.screen.viewmodel

internal suspend fun ProfileViewCommonInfoScreenViewModel.clanInviteSucceeded() {
    dordaNixPaySuccess()
}
