/*
 * Raffle kinds, serialized by name, so renaming a constant changes the wire value.
 */
package app.dordanix.v2.domain.use_case

import kotlinx.serialization.Serializable

@Serializable
enum class RaffleType {
    DAILY,
    WEEKLY,
    REF
}
