/*
 * Shows or hides the online status indicator to match the online flag.
 */
package app.dordanix.activities

import app.dordanix.visible

internal fun updateProfileOnline(activity: ProfileViewerActivity, online: Boolean) {
    activity.binding.profileOnlineStatusView.visible(online)
}
