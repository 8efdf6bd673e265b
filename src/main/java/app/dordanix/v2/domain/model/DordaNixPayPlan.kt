/*
 * Immutable value for a plan's name and price, compared by its field values.
 */
package app.dordanix.v2.domain.model

data class DordaNixPayPlan(
    val name: String,
    val price: Double
)
