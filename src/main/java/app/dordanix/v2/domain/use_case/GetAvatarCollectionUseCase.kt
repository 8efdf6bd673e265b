/*
 * Returns the token's List<AvatarFromCollection> straight from ApiRepository.getAvatarCollection.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.model.AvatarFromCollection
import app.dordanix.v2.domain.repository.ApiRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetAvatarCollectionUseCase @Inject constructor(private val apiRepository: ApiRepository) {
    suspend operator fun invoke(token: String): List<AvatarFromCollection> =
        apiRepository.getAvatarCollection(token)
}
