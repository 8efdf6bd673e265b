/*
 * Pairs a preference key with a string resource id and a drawable resource id.
 */
package app.dordanix.v2.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LocalPref(
    val key: String,
    @param:StringRes val titleResId: Int,
    @param:DrawableRes val picResId: Int
)
