/*
 * Switches the profile header between premium and regular styling. Any value other than 0 gets an
 * extra-bold name font and a star. A value of 0 hides the star and resets the name to the
 * sans-serif font.
 */
package app.dordanix.activities

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import app.dordanix.R
import app.dordanix.visible

internal fun updateProfilePremium(activity: ProfileViewerActivity, premium: Int?) {
    // A missing premium value is treated like a premium account
    if (premium != 0) {
        activity.binding.userNameView.typeface = ResourcesCompat.getFont(
            activity,
            R.font.inter_extrabold
        )
        activity.binding.profilePremiumStar.visible(true)
        // The pass banner is shown only when the view model allows it. The activity itself handles
        // its clicks, so it must be a view click listener.
        if (activity.vm.needToShowPremiumPassBanner()) {
            activity.binding.premiumLayProfileView.visible(true)
            activity.binding.premiumLayProfileView.setOnClickListener(activity)
        } else activity.binding.premiumLayProfileView.visible(false)
    } else {
        activity.binding.profilePremiumStar.visible(false)
        activity.binding.userNameView.typeface = Typeface.SANS_SERIF
    }
}
