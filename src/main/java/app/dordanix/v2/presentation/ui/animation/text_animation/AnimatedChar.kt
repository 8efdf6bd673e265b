/*
 * Sealed root for Digit and DigitString, so when-branches over it are exhaustive.
 */
package app.dordanix.v2.presentation.ui.animation.text_animation

sealed class AnimatedChar
