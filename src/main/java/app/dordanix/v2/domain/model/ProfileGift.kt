/*
 * Serializable value pairing a gift picture with its integer price.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileGift(val pic: String, val price: Int)
