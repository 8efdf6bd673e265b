/*
 * Sets up the CPX Research survey SDK when an instance is created and opens its survey list over a
 * supplied activity. The init block builds a style configuration, wraps it in an app configuration
 * keyed by AppState.userId, and stores the resulting handle that show relies on.
 */
package app.dordanix.v2.data.service

import android.app.Activity
import com.makeopinion.cpxresearchlib.CPXResearch
import com.makeopinion.cpxresearchlib.models.CPXConfigurationBuilder
import com.makeopinion.cpxresearchlib.models.CPXStyleConfiguration
import com.makeopinion.cpxresearchlib.models.SurveyPosition
import javax.inject.Singleton

@Singleton
class CPXService {

    private var cpx: CPXResearch? = null

    init {
        val styleConfig = CPXStyleConfiguration(
            SurveyPosition.SideRightNormal,
            "Earn up to 3 Coins in<br> 4 minutes with surveys",
            20,
            "#ffffff",
            "#FFA74C",
            true
        )
        // The user id is turned into a string only here, so a later change to AppState.userId does
        // not reach this configuration.
        val configuration = CPXConfigurationBuilder(
            "YOUR_CPX_APP_ID",
            AppState.userId.toString(),
            "YOUR_CPX_SECURE_HASH",
            styleConfig
        ).build()

         cpx = CPXResearch.init(configuration)
    }

    fun show(activity: Activity) {
        // Does nothing while cpx is null.
        cpx?.openSurveyList(activity)
    }
}
