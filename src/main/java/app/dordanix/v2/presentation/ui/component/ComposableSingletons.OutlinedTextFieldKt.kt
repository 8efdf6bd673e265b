/*
 * Holds top-level composable lambdas for a Scaffold whose bottom bar is a MessageTextField.
 * outlinedTextFieldPreview puts messageTextFieldContent in the bottomBar slot and
 * scaffoldPaddingContent in the content slot. messageTextFieldContent passes MessageTextField a
 * fixed Message of type PIC as replyTo, an empty value, a change handler that does nothing, and
 * enabled and isPreview both true. The icon lambdas draw drawable resources with no content
 * description.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.domain.model.MessageType
import app.dordanix.v2.domain.model.UserTop
import dev.chrisbanes.haze.rememberHazeState

internal val closeIcon: @Composable () -> Unit = { Icon(painter = painterResource(R.drawable.close), contentDescription = null) }

/**
 * Tints are read from MaterialTheme when the lambda composes: onSecondary here and secondary for
 * sendIcon. Both icons therefore follow whichever theme wraps them.
 */
internal val plusIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.plus),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSecondary
        )
    }

internal val pavloffmeText: @Composable () -> Unit = { Text(text = stringResource(R.string.pavloffme_965)) }

internal val sendIcon: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.send),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.secondary
            )
        }

/**
 * rememberHazeState() is called inside the lambda because remember-based functions must run during
 * composition. Each composition of this lambda keeps its own haze state.
 */
internal val messageTextFieldContent: @Composable () -> Unit = {
        MessageTextField(
            modifier = Modifier.padding(horizontal = 17.dp),
            replyTo = Message(
                id = 1,
                user = UserTop(id = 1, isOG = true, isVerify = true, nick = "Alex", avatar = "https://api.app.example/avatars/1746011895666.jpg", pavloffme = "1000 ⭐️"),
                text = "Hello, it is the first text message in compose aksjdkasjdksajdkasjd",
                pic = "",
                messageType = MessageType.PIC,
                addedDateTime = "2026-01-03'T'00:24:04"
            ),
            hazeState = rememberHazeState(),
            value = "",
            onValueChange = {},
            enabled = true,
            isPreview = true
        )
    }

/**
 * The body is empty, so the PaddingValues that Scaffold passes in are discarded and nothing is
 * drawn in the content area.
 */
internal val scaffoldPaddingContent: @Composable (PaddingValues) -> Unit = @Composable { _ -> }

internal val outlinedTextFieldPreview: @Composable () -> Unit =
    { Scaffold(bottomBar = messageTextFieldContent, content = scaffoldPaddingContent) }
