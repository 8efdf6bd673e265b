/*
 * Serializable post whose text and pic default to null when left out.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PostForModeration(
    val id: Int,
    val text: String? = null,
    val pic: String? = null,
)
