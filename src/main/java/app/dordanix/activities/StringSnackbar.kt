/*
 * Shows a long snackbar on the activity's root view with the given string resource. A null
 * resource throws NullPointerException.
 */
package app.dordanix.activities

import com.google.android.material.snackbar.Snackbar

internal class StringSnackbar(private val activity: ProfileViewerActivity, private val stringResource: Int?) {

    operator fun invoke() {
        Snackbar.make(activity.binding.getRoot(), stringResource!!, Snackbar.LENGTH_LONG).show()
    }
}
