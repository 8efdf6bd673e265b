/*
 * Forwards the new clan name with the token to the repository and returns its String result
 * without changes.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplyClanNameUseCase @Inject constructor(private val apiRepository: ApiRepository) {

    suspend operator fun invoke(token: String, name: String): String =
        apiRepository.applyClanName(token, name)
}
