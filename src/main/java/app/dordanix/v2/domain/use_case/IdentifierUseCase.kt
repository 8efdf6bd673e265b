/*
 * Delegates identifier lookups to IdentifierRepository; as a singleton, it fetches one
 * messaging-token Flow at construction and shares it with every injector.
 */
package app.dordanix.v2.domain.use_case

import app.dordanix.v2.domain.repository.IdentifierRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class IdentifierUseCase @Inject constructor(
    private val identifierRepository: IdentifierRepository
) {
    val messagingToken: Flow<String?> = identifierRepository.getMessagingToken()
    suspend fun getDeviceId() = identifierRepository.getDeviceId()
    /**
     * Maps onto the repository's getAdvertiserId.
     */
    suspend fun getAdvertisingId() = identifierRepository.getAdvertiserId()
}
