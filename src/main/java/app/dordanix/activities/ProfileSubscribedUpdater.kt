/*
 * Sets the subscription text to one of two string resources, chosen by the subscribed flag.
 */
package app.dordanix.activities

import app.dordanix.R

internal fun updateProfileSubscribed(activity: ProfileViewerActivity, subscribed: Boolean) {
    activity.binding.profileSubText.text =
        if (subscribed) activity.getString(R.string.elsavel_s341) else activity.getString(R.string.elsavel_s340)
}
