/*
 * Forwards the token, preview flag, filter option and number value in that order to the
 * repository's clan auto-clear call, returning its nullable list of UserTop, so callers must
 * handle null.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ClanAutoClearUseCase @Inject constructor(private val apiRepository: ApiRepository) {

    suspend operator fun invoke(token: String, isPreviewOnly: Boolean, filterOption: Int, autoClearingNumberValue: Int): List<UserTop>? =
        apiRepository.clanAutoClear(token, isPreviewOnly, filterOption, autoClearingNumberValue)
}
