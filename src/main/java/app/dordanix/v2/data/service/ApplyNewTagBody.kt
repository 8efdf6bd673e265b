/*
 * Serializable holder of a token and a new tag, encoded under keys named after its properties.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class ApplyNewTagBody(
    val token: String,
    val newTag: String
)
