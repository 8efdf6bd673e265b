/*
 * Copies the given name, which may be null, into the user name view.
 */
package app.dordanix.activities

internal fun updateProfileName(activity: ProfileViewerActivity, name: String?) {
    activity.binding.userNameView.text = name
}
