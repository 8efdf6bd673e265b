/*
 * Passes the token and new tag to the repository's tag call by named arguments and returns its
 * result unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplyNewTagUseCase @Inject constructor(private val apiRepository: ApiRepository) {

    suspend operator fun invoke(token: String, newTag: String) =
        apiRepository.applyTag(
            token = token,
            newTag = newTag
        )

}
