/*
 * Shows the user tag with an @ prefix, or hides the tag view.
 */
package app.dordanix.activities

import app.dordanix.visible

internal fun updateProfileTag(activity: ProfileViewerActivity, tag: String?) {
    // The tag is hidden only when it equals the text "null". Any other value, even an empty one,
    // is shown.
    if (tag != "null") {
        activity.binding.userTagView.visible(true)
        activity.binding.userTagView.text = "@$tag"
    } else activity.binding.userTagView.visible(false)
}
