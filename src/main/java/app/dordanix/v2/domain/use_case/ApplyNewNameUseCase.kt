/*
 * Passes the token and new name to the repository's name call by named arguments and returns the
 * repository's result unchanged.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplyNewNameUseCase @Inject constructor(private val apiRepository: ApiRepository) {

    suspend operator fun invoke(token: String, newName: String) =
        apiRepository.applyName(
            token = token,
            newName = newName
        )

}
