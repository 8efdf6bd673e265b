package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.ClanWidgetInProfile
import app.dordanix.v2.domain.model.GetOwnProfileResponse

import kotlinx.coroutines.flow.first

/**
 * newMails uses one snapshot of the stored count: 5 from the server minus 3 stored gives 2. It is
 * read before the copy, so a change made while it is read stays.
 */
private suspend fun ProfileScreenViewModel.applyOwnProfile(response: GetOwnProfileResponse) {
    val mailsCount = dataStoreUseCase.getMailsCount().first()
    state = state.copy(
        isLoading = false,
        stickers = response.stickers,
        newMails = serverNewMails - mailsCount,
        clanWidget = response.clanWidget,
        genderAndAgeOfferState = response.genderAndAgeOfferState
    )

    // Only NoClan clears the shared clanId; other widgets leave it unchanged.
    if (response.clanWidget is ClanWidgetInProfile.NoClan) {
        AppState.setClanId(null)
    }
}
