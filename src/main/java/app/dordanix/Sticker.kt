/*
 * Holds one sticker as an image string paired with its description text.
 */
package app.dordanix

data class Sticker(
    val pic: String,
    val description: String
)
