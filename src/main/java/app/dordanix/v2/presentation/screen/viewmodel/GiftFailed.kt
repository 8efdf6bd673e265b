package app.dordanix.v2.presentation.screen.viewmodel

/**
 * Changes to dordaNixPayFailed also alter gift and clan invite failure.
 */
internal suspend fun ProfileViewCommonInfoScreenViewModel.giftFailed() {
    dordaNixPayFailed()
}
