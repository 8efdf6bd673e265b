/*
 * Serializable holder pairing a referrer URL with its click and install timestamps.
 */
package app.dordanix.v2.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ReferrerData(
    val referrerUrl: String,
    val referrerClickTime: Long,
    val appInstallTime: Long,
    val instantExperienceLaunched: Boolean
)
