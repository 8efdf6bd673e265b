/*
 * Puts the subscriber count into the count view as plain decimal text.
 */
package app.dordanix.activities

internal fun updateProfileSubCount(activity: ProfileViewerActivity, subs: Int?) {
    activity.binding.profileSubCount.text = subs!!.toString()
}
