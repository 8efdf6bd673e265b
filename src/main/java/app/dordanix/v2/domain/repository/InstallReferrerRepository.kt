/*
 * Fetches install referrer data in a suspend call; the result may be null.
 */
package app.dordanix.v2.domain.repository

import app.dordanix.v2.domain.model.ReferrerData

interface InstallReferrerRepository {

    suspend fun getReferrerData(): ReferrerData?

}
