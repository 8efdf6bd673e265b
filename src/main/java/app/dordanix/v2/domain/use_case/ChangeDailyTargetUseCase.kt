/*
 * Forwards the token to the repository's daily target change; unscoped, so the injector may create
 * fresh instances.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject

class ChangeDailyTargetUseCase @Inject constructor(private val repository: ApiRepository) {

    suspend operator fun invoke(token: String): String {
        return repository.changeDailyTarget(token)
    }

}
