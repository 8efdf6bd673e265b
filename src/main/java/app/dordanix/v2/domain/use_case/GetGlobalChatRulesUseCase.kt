/*
 * Fetches global chat rules for a language code through ApiRepository; no token is sent, and the
 * response comes back unchanged, with repository exceptions passing through.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.data.service.KtorHttpException
import app.dordanix.v2.domain.model.GetRulesResponse
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetGlobalChatRulesUseCase @Inject constructor(
    private val repository: ApiRepository,
) {
    @Throws(KtorHttpException::class)
    suspend operator fun invoke(language: String): GetRulesResponse {
        return repository.getGlobalChatRules(language)
    }
}
