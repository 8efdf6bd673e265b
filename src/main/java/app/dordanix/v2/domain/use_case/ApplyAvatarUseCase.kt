/*
 * Passes the token and avatar id to the repository by named arguments and returns the repository's
 * result as is.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplyAvatarUseCase @Inject constructor(
    private val apiRepository: ApiRepository
) {

    suspend operator fun invoke(token: String, avatarId: Int) =
        apiRepository.applyAvatar(
            token = token,
            avatarId = avatarId
        )

}
