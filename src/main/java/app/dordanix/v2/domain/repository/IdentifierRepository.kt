/*
 * Supplies device and advertising ids, both nullable, and the messaging token as a Flow.
 */
package app.dordanix.v2.domain.repository

import kotlinx.coroutines.flow.Flow

interface IdentifierRepository {

    suspend fun getDeviceId(): String?

    suspend fun getAdvertiserId(): String?

    fun getMessagingToken(): Flow<String?>

}
