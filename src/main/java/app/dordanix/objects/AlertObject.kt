/*
 * Describes an alert record for kotlinx.serialization, mapping snake_case serial names onto
 * camelCase properties.
 */
package app.dordanix.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted keys default to null, or to empty for link, which is the only mutable property.
 */
@Serializable
data class AlertObject(
    val id: String,
    val title: String,
    val message: String? = null,
    var link: String = "",
    val context: String? = null,
    @SerialName("context_data") val contextData: String? = null,
    @SerialName("profile_pic") val profilePic: String? = null,
    @SerialName("premium") val profilePremium: Int? = null
)
