package app.dordanix.v2.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys taskId, icon, store and appId map to differently named properties.
 */
@Serializable
data class MegaSeoTask(
    @SerialName("taskId")
    val id: Int,
    val type: Int,
    @SerialName("icon")
    val pic: String,
    @SerialName("store")
    val appStore: String,
    @SerialName("appId")
    val packageId: String,
)
