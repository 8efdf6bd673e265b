/*
 * Plain, non-serializable pairing of two Int values, pic and text.
 */
package app.dordanix.v2.domain.model

data class OwnClanFeature(val pic: Int, val text: Int)
