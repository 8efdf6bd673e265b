/*
 * Pairs a pic with a text, both stored as Int rather than String.
 */
package app.dordanix

data class MonetizationAdvice(
    val pic: Int,
    val text: Int
)
