/*
 * Plain value, not marked serializable, grouping three integers: pic, title and text.
 */
package app.dordanix.v2.domain.model

data class PremiumFeature(val pic: Int, val title: Int, val text: Int)
