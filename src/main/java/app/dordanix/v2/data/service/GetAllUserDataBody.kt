/*
 * Serializable request payload: access token, app version, SDK level and locale, with messaging
 * token and SIM country defaulting to null.
 */
package app.dordanix.v2.data.service

import kotlinx.serialization.Serializable

@Serializable
data class GetAllUserDataBody(
    val accessToken: String,
    val versionName: String,
    val versionCode: Int,
    val androidSDK: Int,
    val lang: String,
    val country: String,
    val messagingToken: String? = null,
    val simCountryIso: String? = null
)
