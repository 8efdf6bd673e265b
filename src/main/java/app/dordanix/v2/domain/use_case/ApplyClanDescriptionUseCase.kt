/*
 * Forwards the clan description and token to the repository and returns its String reply; empty
 * text is passed on unchecked.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplyClanDescriptionUseCase @Inject constructor(private val apiRepository: ApiRepository) {

    suspend operator fun invoke(token: String, description: String): String =
        apiRepository.applyClanDescription(token, description)
}
