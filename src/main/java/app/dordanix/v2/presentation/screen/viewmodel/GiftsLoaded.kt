/*
 * Replaces the gift list in state with the loaded list, without merging in earlier gifts.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.domain.model.ProfileGift

internal fun ProfileViewCommonInfoScreenViewModel.setGifts(
    response: List<ProfileGift>,
) {
    state = state.copy(
        gifts = response
    )
}
