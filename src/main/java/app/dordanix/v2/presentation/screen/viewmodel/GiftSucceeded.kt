package app.dordanix.v2.presentation.screen.viewmodel

/**
 * Changes to dordaNixPaySuccess also alter gift and clan invite success.
 */
internal suspend fun ProfileViewCommonInfoScreenViewModel.giftSucceeded() {
    dordaNixPaySuccess()
}
