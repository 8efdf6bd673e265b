/*
 * Serializable enum whose two constants, ACCOUNT and CLAN, select the premium subscription kind.
 */
package app.dordanix.v2.presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
enum class PremiumSubType {
    ACCOUNT,
    CLAN
}
