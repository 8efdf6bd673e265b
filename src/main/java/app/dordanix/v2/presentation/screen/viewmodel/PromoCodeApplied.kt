/*
 * Plays a success sound, then closes the promo code dialog and clears the code.
 */
package app.dordanix.v2.presentation.screen.viewmodel

private fun ProfileScreenViewModel.showPromoCodeApplied() {
    soundUseCase.playSuccess2Sound()

    state = state.copy(
        showPromocodeDialog = false,
        promocode = ""
    )
}
