/*
 * Describes a premium feature as an Int pic plus a String title and text.
 */
package app.dordanix

data class PremiumFeature(
    val pic: Int,
    val title: String,
    val text: String
)
