/*
 * Holds one digit character with its whole number and its place.
 */
package app.dordanix.v2.presentation.ui.animation.text_animation

data class Digit(
    val digitChar: Char,
    val fullNumber: Int,
    val place:Int
):AnimatedChar(){
    /**
     * Equality uses digitChar only, so Digit('3', 13, 0) equals Digit('3', 35, 1).
     */
    override fun equals(other: Any?): Boolean {
        return other is Digit && this.digitChar == other.digitChar
    }

    override fun hashCode(): Int {
        return digitChar.hashCode()
    }
}
