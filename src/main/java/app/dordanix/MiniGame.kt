/*
 * Plain value holding a mini game's name, tag and picture, all as strings.
 */
package app.dordanix

data class MiniGame(
    val name: String,
    val tag: String,
    val pic: String
)
