/*
 * Builds two text-input composables on Material3 fields: a themed outlined field and a chat
 * message composer. Both are stateless, so the caller holds the text, passes it in as value and
 * gets every edit back through onValueChange. The composer shows an optional reply preview above a
 * blurred input field. It can also open the system content picker for images and shows a send
 * button only when told to. Its reply preview, input field and outer column all blur against the
 * single HazeState the caller passes in. Picked image URIs, send taps and reply cancels go back
 * only through callbacks, and the composer keeps no state of its own apart from the picker
 * launcher.
 */
package app.dordanix.v2.presentation.ui.component

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.NoRippleInteractionSource
import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.v2.domain.model.Message
import app.dordanix.v2.domain.model.MessageType
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.dordaNixColor
import app.dordanix.v2.presentation.ui.theme.mainShape
import app.dordanix.v2.presentation.ui.theme.ultraShape
import coil3.compose.AsyncImage
import dev.chrisbanes.haze.HazeProgressive
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.materials.HazeMaterials

/**
 * Wraps OutlinedTextField with the app's mainShape and primary-coloured focus accents, and passes
 * placeholder, prefix and leadingIcon through unchanged. A null slot leaves that part of the field
 * out.
 */
@Composable
fun StyledOutlinedTextField(
    modifier: Modifier = Modifier,
    value: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit,
    isSingleLine: Boolean = false,
    placeholder: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
) {
    val shape = mainShape
    // Copies the default options so that only the keyboard type changes and every other keyboard
    // setting stays at its default.
    val keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = keyboardType,
    )
    // Starts from the default outlined colours and overrides only the focused outline and focused
    // leading icon. Unfocused, error and disabled colours stay as Material3 defines them.
    val colors = OutlinedTextFieldDefaults.colors().copy(
        focusedIndicatorColor = MaterialTheme.colorScheme.primary,
        focusedLeadingIconColor = MaterialTheme.colorScheme.primary,
    )
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        placeholder = placeholder,
        modifier = modifier,
        singleLine = isSingleLine,
        prefix = prefix,
        leadingIcon = leadingIcon,
        shape = shape,
        colors = colors,
        keyboardOptions = keyboardOptions,
    )
}

/**
 * The caller's modifier is applied to both the reply Row and the TextField, so a size or padding
 * passed in affects both. replyTo controls the reply panel and sendButtonState controls the send
 * button, and neither is changed here.
 */
@Composable
fun MessageTextField(
    modifier: Modifier = Modifier,
    replyTo: Message? = null,
    hazeState: HazeState,
    value: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit,
    isSingleLine: Boolean = false,
    sendButtonState: Boolean,
    maxLines: Int = 10,
    canPickImage: Boolean = false,
    sendOnClick: () -> Unit = {},
    cancelReply: () -> Unit = {},
    onImagePicked: (Uri) -> Unit = {},
) {
    // Registers a GetContent launcher during composition, so it must be created unconditionally on
    // every recomposition. The result is null when the user backs out of the picker, so only a
    // real Uri reaches onImagePicked.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
    ) { uri: Uri? ->
        if (uri != null) {
            onImagePicked(uri)
        }
    }
    // Uses the theme background as the haze tint for the whole column, so the blurred area blends
    // with the screen behind it.
    val style = HazeStyle.Unspecified.copy(backgroundColor = MaterialTheme.colorScheme.background)
    val hazeEffectModifier = Modifier.hazeEffect(
        state = hazeState,
        style = style,
    ) {
        // Ramps blur from intensity 0 at the top of the column to 1 at the bottom, so the reply
        // panel's upper edge fades in while the input area gets full blur.
        progressive = HazeProgressive.verticalGradient(
            startIntensity = 0.0f,
            endIntensity = 1.0f
        )
        blurEnabled = true
    }
    // Shared transitions for the reply panel: it fades, grows in height and scales at the same
    // time, and the exit runs the reverse of each.
    val enter = fadeIn() + expandVertically() + scaleIn()
    val exit = fadeOut() + shrinkVertically() + scaleOut()
    Column(
        modifier = hazeEffectModifier,
    ) {
        // The panel shows whenever replyTo is non-null. Setting it back to null, for example from
        // cancelReply, runs the exit transition.
        AnimatedVisibility(
            visible = replyTo != null,
            enter = enter,
            exit = exit
        ) {
            // let unwraps the nullable replyTo so its fields can be read without further checks,
            // and draws nothing when it is null.
            replyTo?.let { replyMessage ->
                Row(
                    modifier = modifier
                        .padding(10.dp)
                        .fillMaxWidth()
                        .clip(ultraShape)
                        .height(IntrinsicSize.Min)
                        .hazeEffect(
                            state = hazeState,
                            style = HazeMaterials.ultraThin(MaterialTheme.colorScheme.surface)
                        )
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Thin vertical accent bar in the message background colour, drawn with
                    // mainShape.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .background(colorResource(R.color.message_background), shape = mainShape)
                            .width(3.dp)
                    )
                    Spacer14H()
                    // weight(1f) gives the name and preview all remaining width, which pushes the
                    // close button to the far right.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            TextForOtherName(
                                text = replyMessage.user.name,
                                isPremiumUser = replyMessage.user.isPremium
                            )
                            if (replyMessage.user.isPremium) {
                                Spacer7H()
                                PremiumStarLittle()
                            }
                        }
                        // The branch chosen depends on the message type. TEXT asserts that text is
                        // non-null and cuts it to one ellipsized line. PIC and POST assert that
                        // pic is non-null and show it as a 50dp cropped thumbnail.
                        when (replyMessage.type) {
                            MessageType.TEXT -> {
                                TextForTitleInButton(
                                    text = replyMessage.text!!,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                            MessageType.PIC, MessageType.POST -> {
                                AsyncImage(
                                    model = replyMessage.pic!!,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(50.dp)
                                        .clip(mainShape)
                                        .background(MaterialTheme.colorScheme.surface),
                                    contentScale = ContentScale.Crop,
                                )
                            }
                        }
                    }
                    // Only forwards the tap; the panel hides once the caller sets replyTo to null.
                    IconButton(
                        onClick = cancelReply,
                        modifier = Modifier
                            .size(25.dp)
                            .bounceClick(),
                        interactionSource = NoRippleInteractionSource()
                    ) {
                        Icon(painter = painterResource(R.drawable.close), contentDescription = null)
                    }
                }
            }
        }
        // imePadding and navigationBarsPadding lift the field above the keyboard and navigation
        // bar. The clip comes before hazeEffect so the blur stays inside ultraShape, and the
        // border uses the same shape so its outline matches the clipped edge.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .imePadding()
                .navigationBarsPadding()
                .fillMaxWidth()
                .clip(ultraShape)
                .hazeEffect(
                    state = hazeState,
                    style = HazeMaterials.ultraThin(MaterialTheme.colorScheme.surface)
                ) {
                    blurEnabled = true
                }
                .border(
                    width = 2.dp,
                    color = MaterialTheme.colorScheme.onSurface.copy(0.1f),
                    shape = ultraShape
                ),
            singleLine = isSingleLine,
            maxLines = maxLines,
            shape = ultraShape,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = keyboardType,
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrectEnabled = true,
            ),
            placeholder = {
                Text(text = stringResource(R.string.pavloffme_965))
            },
            leadingIcon = if (canPickImage) {
                {
                    IconButton(
                        onClick = { launcher.launch("image/*") },
                        modifier = Modifier
                            .bounceClick()
                            .padding(start = 7.dp)
                            .padding(vertical = 7.dp)
                            .background(MaterialTheme.colorScheme.secondary, shape = CircleShape)
                            .size(35.dp),
                        interactionSource = NoRippleInteractionSource(),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.plus),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.onSecondary
                        )
                    }
                }
            } else {
                null
            },
            trailingIcon = {
                AnimatedVisibility(
                    visible = sendButtonState,
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    // Sits inside AnimatedVisibility keyed on sendButtonState, so the button fades
                    // and scales out and can't be tapped while the flag is false.
                    IconButton(
                        onClick = sendOnClick,
                        modifier = Modifier
                            .bounceClick()
                            .padding(end = 7.dp)
                            .padding(vertical = 7.dp)
                            .background(dordaNixColor, shape = CircleShape),
                        interactionSource = NoRippleInteractionSource()
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.send),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = MaterialTheme.colorScheme.secondary
                        )
                    }
                }
            }
        )
        // Adds fixed vertical space below the input, inside the hazed column.
        Spacer14V()
    }
}

/**
 * Renders only DordaNixTheme with the argument false and no content, so this preview draws nothing
 * from the components above.
 */
@Preview(showBackground = false)
@Composable
fun MessageTextField_Preview() {
    DordaNixTheme(false) {

    }
}
