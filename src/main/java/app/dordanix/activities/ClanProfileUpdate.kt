/*
 * Fills the profile's clan block: it loads the clan picture with a crossfade and a circular crop,
 * shows the clan name and a permission label, and routes clicks on the block to the activity.
 */
package app.dordanix.activities

import app.dordanix.ClanInProfile
import app.dordanix.R
import coil3.load
import coil3.request.crossfade
import coil3.request.transformations
import coil3.transform.CircleCropTransformation

internal class ClanProfileUpdate(private val activity: ProfileViewerActivity, private val clan: ClanInProfile) {

    operator fun invoke() {
        activity.binding.pvClanPic.load(
            clan.pic
        ) {
            crossfade(true)

            transformations(CircleCropTransformation())
        }

        activity.binding.pvClanName.text = clan.name

        // The permission number indexes a four-entry label list, so 0 picks the first label and 3
        // the last. Any value outside 0..3 throws IndexOutOfBoundsException.
        activity.binding.pvClanPermission.text = listOf(
            activity.getString(R.string.pavloffme_529),
            activity.getString(R.string.pavloffme_530),
            activity.getString(R.string.pavloffme_531),
            activity.getString(R.string.pavloffme_532)
        )[clan.permission]

        activity.binding.pvClan.setOnClickListener(activity)
    }
}
