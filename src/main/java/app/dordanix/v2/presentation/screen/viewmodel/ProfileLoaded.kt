/*
 * Copies a fetched profile response into the screen state with a single copy call, so every
 * profile field changes in one assignment.
 */
package app.dordanix.v2.presentation.screen.viewmodel

import app.dordanix.v2.domain.model.GetProfileResponse

internal fun ProfileViewCommonInfoScreenViewModel.applyProfile(
    response: GetProfileResponse,
) {
    // Fields not named here, such as gifts, currencyCode and isLoadProfile, keep their current
    // values; the loaded flag is set separately by setProfileFlag.
    state = state.copy(
        name = response.name,
        tag = response.tag,
        pic = response.pic,
        stickers = response.stickers,
        isPremium = response.isPremium,
        isOnline = response.isOnline,
        isSubscribed = response.isSubscribed,
        clanInfo = response.clanInfo,
        refCount = response.refCount,
        likesCount = response.likesCount,
        refs = response.refs,
        trophy = response.trophy,
        canSendMoney = response.canSendMoney,
        transferLimit = response.transferLimit,
        title = response.title,
        tgChannel = response.tgChannel,
    )
}
