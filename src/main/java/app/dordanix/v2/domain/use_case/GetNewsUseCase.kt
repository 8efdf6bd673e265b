/*
 * Returns ApiRepository news for a language; apiRepository is a public val here, so other code can
 * reach the repository through this object.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.News
import app.dordanix.v2.domain.repository.ApiRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetNewsUseCase @Inject constructor(
    val apiRepository: ApiRepository,
) {
    suspend operator fun invoke(lang: String): List<News> {
        return apiRepository.getNews(lang)
    }
}
