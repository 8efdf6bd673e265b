/*
 * Serializable request payload pairing a token with plan and VPN-user ids.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class PayForVpnBody(
        val token: String,
        val planId: Int,
        val vpnUserId: Int,
)
