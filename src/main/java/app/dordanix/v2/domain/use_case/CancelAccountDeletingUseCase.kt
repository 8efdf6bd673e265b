/*
 * Forwards the token to the repository's account deletion cancel call and returns the String
 * result it yields.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CancelAccountDeletingUseCase @Inject constructor(val apiRepository: ApiRepository) {

    suspend operator fun invoke(token: String) : String {
        return apiRepository.cancelAccountDeleting(token)
    }

}
