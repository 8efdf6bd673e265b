// Stand-in for the CalnoVex SDK's entry point (no registry serves it): OFFERWALL builds the
// stand-in wall of ai.calnovex.sdk.offerwall.Offerwall.
package ai.calnovex.sdk

import ai.calnovex.sdk.offerwall.Offerwall

enum class CalnoVex {
    OFFERWALL;

    fun create(token: String, userId: String): Offerwall? = Offerwall(token, userId)
}
