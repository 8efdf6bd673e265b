/*
 * Parcelable, serializable clan record with derived properties for premium status and whether
 * membership is under its cap.
 */
package app.dordanix

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Clan(
    val id: String,
    val name: String,
    val description: String,
    val pic: String,
    val members: Int,
    val trophy: Int,
    val needTrophy: Int,
    val winsText: String,
    val totalStars: Int,
    val premium: Int,
    val boosted: Boolean
): Parcelable {
    /**
     * Any nonzero premium value counts as premium.
     */
    val isPremium: Boolean
        get() = premium != 0

    /**
     * Premium clans accept under 150 members, others under 75; for example, 74 members without
     * premium gives true.
     */
    val isNotFull: Boolean
        get() = if (isPremium) members < 150 else members < 75
}
