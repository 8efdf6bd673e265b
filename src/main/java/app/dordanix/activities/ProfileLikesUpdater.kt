/*
 * Shows the like count followed by a heart. A null count prints as "null".
 */
package app.dordanix.activities

internal fun updateProfileLikes(activity: ProfileViewerActivity, likes: Int?) {
    activity.binding.profileLikes.text = "$likes ❤️"
}
