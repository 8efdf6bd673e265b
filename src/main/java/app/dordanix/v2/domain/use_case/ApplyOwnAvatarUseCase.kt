/*
 * Hands the token and the avatar Uri straight to the repository and returns the String it gives
 * back, adding nothing.
 */
package app.dordanix.v2.domain.use_case

import android.net.Uri
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplyOwnAvatarUseCase @Inject constructor(private val apiRepository: ApiRepository) {

    suspend operator fun invoke(token: String, avatarUri: Uri): String {
        return apiRepository.applyOwnAvatar(token, avatarUri)
    }

}
