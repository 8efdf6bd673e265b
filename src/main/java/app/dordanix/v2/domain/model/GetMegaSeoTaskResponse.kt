/*
 * Decoded via kotlinx.serialization, with the JSON keys icon, store and ttl mapped to pic,
 * appStore and seconds, and keywords read as a nested object.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetMegaSeoTaskResponse(
    val id: Int,
    val appId: String,
    val type: Int,
    @SerialName("icon") val pic: String,
    @SerialName("store") val appStore: String,
    @SerialName("ttl") val seconds: Int,
    val keywords: MegaSeoTaskKeywords,
)
