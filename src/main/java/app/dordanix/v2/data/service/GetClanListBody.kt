/*
 * Serializable request payload pairing a token with an integer index.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class GetClanListBody(val token:String, val index:Int )
