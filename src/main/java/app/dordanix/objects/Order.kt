/*
 * Serializable order record where only type can be reassigned and details may be omitted.
 */
package app.dordanix.objects

import kotlinx.serialization.Serializable

@Serializable
data class Order(
    var type: String,
    val sum: Int,
    val status: Int,
    val scheduledDay: String,
    val account: String,
    val id: String,
    val details: String? = null,
)
