/*
 * Holds the comments screen's state: a post that is null by default, the draft text, and an
 * optional message being replied to.
 */
package app.dordanix.v2.presentation.screen.state

import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.domain.model.OGPost

data class OGCommentsScreenState(
    val post: OGPost? = null,
    val text: String = "",
    val replyTo: Message? = null
)
