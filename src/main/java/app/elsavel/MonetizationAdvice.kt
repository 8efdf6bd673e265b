/*
 * Pairs a drawable resource id with a string resource id.
 */
package app.elsavel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MonetizationAdvice(@DrawableRes val pic: Int, @StringRes val text: Int)
