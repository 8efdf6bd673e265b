/*
 * Serializable sealed choice between an integer resource id and a URL string.
 */
package app.dordanix.v2.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed class ModelData {

    @Serializable
    data class Resource(val resId: Int) : ModelData()

    @Serializable
    data class Url(val url: String) : ModelData()
}
