// Stand-in for the Pubscale SDK's configuration (no registry serves the SDK): a plain holder.
package com.pubscale.sdkone.offerwall

import android.content.Context

class OfferWallConfig private constructor(
    val context: Context,
    val token: String,
    val uniqueId: String?,
    val isSandboxEnabled: Boolean,
) {
    class Builder(private val context: Context, private val token: String) {
        private var uniqueId: String? = null
        private var isSandboxEnabled = false

        fun setUniqueId(uniqueId: String) = apply { this.uniqueId = uniqueId }

        fun setSandboxEnabled(isSandboxEnabled: Boolean) = apply { this.isSandboxEnabled = isSandboxEnabled }

        fun build() = OfferWallConfig(context, token, uniqueId, isSandboxEnabled)
    }
}
