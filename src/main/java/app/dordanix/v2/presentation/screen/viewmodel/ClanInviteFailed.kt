/*
 * Handles a failed clan invite by running the same path as dordaNixPayFailed.
 */
package app.dordanix.v2.presentation.screen.viewmodel

internal suspend fun ProfileViewCommonInfoScreenViewModel.clanInviteFailed() {
    dordaNixPayFailed()
}
