// Stand-in for the Pubscale SDK's init listener (no registry serves the SDK).
package com.pubscale.sdkone.offerwall.models

import com.pubscale.sdkone.offerwall.models.errors.InitError

interface OfferWallInitListener {
    fun onInitSuccess()

    fun onInitFailed(error: InitError)
}
