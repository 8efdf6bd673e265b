/*
 * Wraps one fixed character as an AnimatedChar variant with value equality.
 */
package app.dordanix.v2.presentation.ui.animation.text_animation

data class StaticChar(
    val char: Char
) : AnimatedChar()
