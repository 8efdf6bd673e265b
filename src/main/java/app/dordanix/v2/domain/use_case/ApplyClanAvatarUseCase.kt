/*
 * Hands the token and the clan avatar Uri to the repository and returns the String the repository
 * produces, without reading the Uri here.
 */
package app.dordanix.v2.domain.use_case

import android.net.Uri
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplyClanAvatarUseCase @Inject constructor(private val apiRepository: ApiRepository) {

    suspend operator fun invoke(token: String, avatarUri: Uri): String =
        apiRepository.applyClanAvatar(token, avatarUri)
}
