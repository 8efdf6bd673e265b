// Stand-in for the Pubscale SDK's init error (no registry serves the SDK).
package com.pubscale.sdkone.offerwall.models.errors

class InitError(val message: String)
