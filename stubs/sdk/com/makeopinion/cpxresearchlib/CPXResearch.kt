// Stand-in for the CPX Research SDK (no registry serves it): keeps the configuration and opens the
// stand-in wall screen (sdk.standin.OfferWallActivity) in place of the survey list.
package com.makeopinion.cpxresearchlib

import android.app.Activity
import com.makeopinion.cpxresearchlib.models.CPXConfiguration
import sdk.standin.OfferWallActivity

class CPXResearch private constructor(private val configuration: CPXConfiguration) {

    fun openSurveyList(activity: Activity) {
        OfferWallActivity.open(activity, "CPX Research", configuration.userId)
    }

    companion object {
        @JvmStatic
        fun init(configuration: CPXConfiguration): CPXResearch = CPXResearch(configuration)
    }
}
