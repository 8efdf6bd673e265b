/*
 * Shows or hides the legend status layout with an animation, attaching the activity as its click
 * handler on show and removing it on hide.
 */
package app.dordanix.activities

import android.view.View
import app.dordanix.startAnimationCloseLayout
import app.dordanix.startAnimationOpenLayout

internal class LegendStatusUpdate(private val visible: Boolean, private val activity: ProfileViewerActivity) {

    operator fun invoke() {
        if (visible) {
            startAnimationOpenLayout(activity.binding.profileLegendStatus)
            activity.binding.profileLegendStatus.setOnClickListener(activity)
        } else if (!visible) if (activity.binding.profileLegendStatus.visibility == View.VISIBLE) {
            startAnimationCloseLayout(activity.binding.profileLegendStatus)
            activity.binding.profileLegendStatus.setOnClickListener(null)
        }
    }
}
