/*
 * Holds one character with a Double source number and its place.
 */
package app.dordanix.v2.presentation.ui.animation.text_animation

data class DigitString(
    val digitChar: Char,
    val fullNumber: Double,
    val place:Int
) : AnimatedChar() {
    /**
     * Only digitChar counts, and hashCode matches it, so equal items share a hash.
     */
    override fun equals(other: Any?): Boolean {
        return other is DigitString && this.digitChar == other.digitChar
    }

    override fun hashCode(): Int {
        return digitChar.hashCode()
    }
}
