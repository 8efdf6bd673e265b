/*
 * Pairs an id with a pic string, serializable and passable in Android bundles.
 */
package app.dordanix.objects

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ClanSuggestionRandom(
    val id: String,
    val pic: String
):Parcelable
