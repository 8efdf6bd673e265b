/*
 * Fills the referral count text view with a formatted string that embeds the given count.
 */
package app.dordanix.activities

import app.dordanix.R

internal class RefsCountUpdate(private val activity: ProfileViewerActivity, private val refs: Int?) {

    operator fun invoke() {
        activity.binding.refsCountView.text = activity.getString(R.string.elsavel_s133, refs)
    }
}
