/*
 * Immutable screen state: an optional link, a camera banner flag and a loading-failure flag.
 */
package app.dordanix.v2.presentation.screen.state

data class KycScreenState(
    val link: String? = null,
    val cameraBannerState: Boolean = false,
    val failedLoading: Boolean = false
)
