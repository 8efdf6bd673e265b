/*
 * Decodes a server reply, keeping data as raw JSON; nextClanWarHours becomes null when absent.
 */
package app.dordanix.objects

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ClanWarServerResponse(
    val result: String,
    val data: JsonObject,
    val nextClanWarHours:String? = null
)
