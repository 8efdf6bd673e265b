package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

/**
 * When review is absent from the JSON, it defaults to null.
 */
@Serializable
data class MegaSeoTaskKeywords(
    val search: String,
    val review: List<String>? = null
)
