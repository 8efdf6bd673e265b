/*
 * Forwards to IdentifierService. The messaging token comes as a nullable flow, while the
 * advertiser and device ids are one-shot suspend lookups that may return null.
 */
package app.dordanix.v2.data.repository

import app.dordanix.v2.data.service.IdentifierService
import app.dordanix.v2.domain.repository.IdentifierRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class IdentifierRepositoryImpl(
    private val service: IdentifierService,
) : IdentifierRepository {

    override fun getMessagingToken(): Flow<String?> = service.messagingToken

    override suspend fun getAdvertiserId(): String? =
        service.getAdvertiserId()

    override suspend fun getDeviceId(): String? =
        service.getDeviceId()
}
