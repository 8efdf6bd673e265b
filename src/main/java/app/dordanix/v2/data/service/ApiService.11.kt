package app.dordanix.v2.data.service

import app.dordanix.v2.domain.model.GetContestResponse
import app.dordanix.v2.domain.model.GetRafflesResponse
import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.domain.use_case.RaffleType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Singleton

@Singleton
class ApiService(private val client: HttpClient) {

    /**
     * body() throws if the reply cannot be read as GetContestResponse.
     */
    suspend fun getChamp(token: String): GetContestResponse {
        return client.get("contest/adChamp/get/$token").body()
    }

    suspend fun getRaffles(token: String): GetRafflesResponse {
        return client.get("contest/raffle/get/$token").body()
    }

    /**
     * Joining replies with the same GetRafflesResponse shape that getRaffles returns.
     */
    suspend fun joinInRaffle(body: JoinInRaffleBody): GetRafflesResponse {
        return client.post("contest/raffle/join") {
            setBody(body)
        }.body()
    }

    suspend fun getRaffleMembers(type: RaffleType): List<UserTop> {
        // The path segment is type.toString(), inserted as is by the string template.
        return client.get("contest/raffle/members/$type").body()
    }
}
