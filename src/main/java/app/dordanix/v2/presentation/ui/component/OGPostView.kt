/*
 * Renders one post card in Compose: a header row with the author line and an optional overflow
 * menu, then the post's optional text and image, then a like button with a one-shot firework
 * animation on top and an optional comments button. Every action is a callback from the caller, so
 * the card keeps only two pieces of local UI state: whether the menu is open and a flag that
 * starts the firework. Like and comment counts and the liked state are read straight from the
 * OGPost on each composition. A preview composable renders it with sample data.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.NoRippleInteractionSource
import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.formatPostDate
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.OGPost
import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.presentation.ui.animation.text_animation.CounterAnimatedText
import app.dordanix.v2.presentation.ui.theme.dordaNixOrangeColors
import app.dordanix.v2.presentation.ui.theme.mainShape
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import coil3.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun OGPostView(
    modifier: Modifier = Modifier,
    data: OGPost,
    needToShowCommentsButton: Boolean = true,
    userOnClick: () -> Unit = {},
    likeOnClick: () -> Unit = {},
    commentOnClick: () -> Unit = {},
    reportOnClick: () -> Unit = {},
    deleteOnClick: () -> Unit = {},
    picOnClick: () -> Unit = {},
    canDelete: Boolean,
    moreButtonState: Boolean = true,
    isPreview: Boolean = false, // shows the raw post time instead of the formatted date
) {
    val context = LocalContext.current
    // Opened and closed by the more button, and set back to false when the dropdown asks to be
    // dismissed.
    var isMenuExpanded by remember { mutableStateOf(false) }
    // Drives isPlaying of the firework animation below; a true value plays it once.
    val emoji = remember { mutableStateOf(false) }

    // Keyed on Unit, so this runs only when the card enters composition. A post that is already
    // liked then plays the firework once on appearance. A later change of data.isLiked does not
    // rerun it, so emoji keeps its first value.
    LaunchedEffect(Unit) {
        emoji.value = data.isLiked
    }

    GlassColumn(modifier = modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Tapping the author is disabled (null) when the post belongs to the current user, as
            // read from AppState.userId.
            UserMiniLine(
                modifier = Modifier.weight(1f),
                onClick = if (AppState.userId != data.user.userId) userOnClick else null,
                pic = data.user.pic,
                false,
                name = data.user.name,
                isOnline = data.user.isOnline,
                text = if (isPreview) data.time else context.formatPostDate(data.time),
                userId = data.user.userId,
                isPremium = data.user.isPremium
            )
            // With moreButtonState false, neither the button nor the dropdown is composed.
            if (moreButtonState) {
                Box {
                    IconButton(
                        onClick = { isMenuExpanded = !isMenuExpanded },
                        modifier = Modifier.bounceClick(),
                        interactionSource = NoRippleInteractionSource()
                    ) {
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = null
                        )
                    }
                    // Reply and ban are always passed as false here; only report and delete
                    // actions are forwarded, with canDelete passed through unchanged.
                    MessageDropdownMenu(
                        expanded = isMenuExpanded,
                        canDelete = canDelete,
                        canReply =  false,
                        canBan =  false,
                        onDismissRequest = { isMenuExpanded = false },
                        reportOnClick = reportOnClick,
                        deleteOnClick = deleteOnClick,
                    )
                }
            }
        }
        // Each optional block adds its own spacer, so a missing text or image leaves no empty gap.
        data.text?.let {
            Spacer14V()
            TextForTitleInButton(text = it)
        }
        data.pic?.let {
            Spacer14V()
            // Height is capped at 325dp; tapping the image goes to picOnClick.
            AsyncImage(
                model = data.pic,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 325.dp)
                    .clip(mainShape)
                    .clickable { picOnClick() },
                contentScale = ContentScale.FillWidth
            )
        }
        // The action row always follows one spacer, whatever optional blocks came before.
        Spacer14V()
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Box lets the Lottie layer use matchParentSize to sit exactly over the like
            // button.
            Box {
                val lottieComposition by rememberLottieComposition(
                    LottieCompositionSpec.Asset("firework.lottie")
                )
                // Plays one pass (iterations = 1) while emoji.value is true; progress is handed to
                // the LottieAnimation below as a lambda.
                val progress by animateLottieCompositionAsState(
                    composition = lottieComposition,
                    isPlaying = emoji.value,
                    iterations = 1,
                )
                // A liked post gets the animated orange border and a null onClick, so this card
                // offers no way to unlike. Only an unliked post passes likeOnClick.
                StyledRow(
                    modifier = if (data.isLiked) Modifier.animatedBorder(dordaNixOrangeColors) else Modifier,
                    onClick = if (!data.isLiked) likeOnClick else null
                ) {
                    Image30(
                        Modifier.alpha(if (data.isLiked) 1f else 0.5f),
                        painterResource(R.drawable.orange_gram_like)
                    )
                    Spacer7H()
                    // The count is shown as the plain number, e.g. 3523, with no shortening.
                    CounterAnimatedText(
                        text = "${data.likes}",
                        style = textForButtonStyle(),
                    )
                }
                LottieAnimation(
                    composition = lottieComposition,
                    progress = { progress },
                    modifier = Modifier.matchParentSize(),
                )
            }
            // When hidden, its leading spacer is skipped too, so the like button ends the row.
            if (needToShowCommentsButton){
                Spacer7H()
                StyledRow(onClick = commentOnClick) {
                    Icon(
                        painter = painterResource(R.drawable.chat_bubble_24px),
                        contentDescription = null,
                        modifier = Modifier
                            .size(30.dp)
                            .padding(3.dp),
                        tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f)
                    )
                    Spacer7H()
                    CounterAnimatedText(
                        text = "${data.comments}",
                        style = textForButtonStyle(),
                    )
                }
            }
        }
    }
}

/**
 * Sample post with empty picture and time strings, not liked, so the like button is clickable.
 * canDelete is set to true.
 */
@Preview
@Composable
fun OGPostView_Preview() {
    DordaNixTheme {
        OGPostView(
            data = OGPost(
                id = 1,
                user = UserTop(
                    isPremium = true,
                    isOnline = true,
                    userId = 1,
                    name = "Sample User",
                    text = "",
                    pic = ""
                ),
                likes = 3523,
                comments = 352,
                time = "",
                isLiked = false,
            ),
            canDelete = true
        )
    }
}
