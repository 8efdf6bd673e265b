/*
 * Partner entry with a String code plus Int name, hint, pic and percentage bonus.
 */
package app.dordanix.v2.domain.model

data class Partner(val code: String, val name: Int, val hint: Int, val pic: Int, val bonusInPercentage: Int)
