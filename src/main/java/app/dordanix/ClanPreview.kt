/*
 * Value pairing a clan's picture with its description text, compared by value as a data class.
 */
package app.dordanix

data class ClanPreview(
    val pic               : String,                                                                 // Аватарка клана
    val text              : String                                                                  // Описание клана
)
