/*
 * Fills the referral cash text view with a formatted string that embeds the given amount.
 */
package app.dordanix.activities

import app.dordanix.R

internal class CashFromRefsUpdate(private val activity: ProfileViewerActivity, private val refCash: String) {

    operator fun invoke() {
        activity.binding.cashFromRefsView.text = activity.getString(R.string.elsavel_s348, refCash)
    }
}
