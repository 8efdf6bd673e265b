/*
 * Holds the rules text, empty by default, and rulesState, which starts false.
 */
package app.dordanix.v2.presentation.screen.state

data class GlobalChatScreenState(
    val rules: String = "",
    val rulesState: Boolean = false,
)
