/*
 * Update-screen values; the three text fields start null and canSkip defaults to true.
 */
package app.dordanix.v2.presentation.screen.state

data class UpdateAppScreenState(
    val name: String? = null,
    val text: String? = null,
    val updateLink: String? = null,
    val canSkip: Boolean = true
)
