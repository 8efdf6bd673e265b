package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.GetContestResponse
import app.dordanix.v2.domain.model.GetOwnProfileStatsResponse
import app.dordanix.v2.domain.model.GetRefFullStatsResponse
import app.dordanix.v2.domain.model.UserTop
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Singleton

@Singleton
class ApiService(private val client: HttpClient) {

    /**
     * Paths are relative, so requests rely on a base URL set on the injected client; body() throws
     * when the response cannot become the declared type.
     */
    suspend fun getTrophyTop(): List<UserTop> = client.get("top/trophy").body()

    /**
     * The token goes into the URL path as written, not into a header.
     */
    suspend fun getRefFullStats(token: String): GetRefFullStatsResponse = client.get("dordanix/refStats/fullStats/get/$token").body()

    suspend fun getOwnProfileStats(token: String): GetOwnProfileStatsResponse = client.get("user/ownProfile/fullStats/get/$token").body()

    suspend fun getRefBattle(token: String): GetContestResponse = client.get("contest/refBattle/get/$token").body()

}
