/*
 * Gets the global ref top list for a language from ApiRepository; it is not marked Singleton, so
 * each injection may get a new instance.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject

class GetGlobalRefTopUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(lang: String): List<UserTop> {
        return apiRepository.getGlobalRefTop(lang)
    }
}
