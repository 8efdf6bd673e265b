/*
 * Forwards the access token and user id to the repository's global chat ban call and returns its
 * String result.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BanGlobalChatUserUseCase @Inject constructor(private val repository: ApiRepository) {

    suspend operator fun invoke(accessToken: String, userId: Int): String = repository.banGlobalChatUser(accessToken, userId)
}
