// Stand-in for the CPX Research SDK's configuration types (no registry serves the SDK): plain
// holders of what the app passes in.
package com.makeopinion.cpxresearchlib.models

enum class SurveyPosition { SideRightNormal }

class CPXStyleConfiguration(
    val position: SurveyPosition,
    val text: String,
    val textSize: Int,
    val textColor: String,
    val backgroundColor: String,
    val roundedCorners: Boolean,
)

class CPXConfiguration(
    val appId: String,
    val userId: String,
    val secureHash: String,
    val style: CPXStyleConfiguration,
)

class CPXConfigurationBuilder(
    private val appId: String,
    private val userId: String,
    private val secureHash: String,
    private val style: CPXStyleConfiguration,
) {
    fun build() = CPXConfiguration(appId, userId, secureHash, style)
}
