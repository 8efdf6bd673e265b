/*
 * Serializable pair of a currency code string and its Double value.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Currency(
    val code: String,
    val value: Double,
)
