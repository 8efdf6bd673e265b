/*
 * Draws three top bars in Compose: a back bar with a centered title, a chat bar that adds a round
 * avatar, and a bar with only a title. Each one stacks a spacer as tall as the top system bar
 * inset above its content, so the content starts below the status bar while the bar's own
 * background still reaches the screen edge. The chat bar and the title-only bar always apply a
 * Haze effect tied to the given HazeState. The back bar applies it only when a state is passed.
 * The effect uses the theme background color and fades from full strength at the top to none at
 * the bottom.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.dordanix.v2.R
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

import coil3.compose.AsyncImage

import dev.chrisbanes.haze.HazeProgressive
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect

/**
 * When hazeState is null the modifier chain adds nothing, so the bar has no blur or tint and draws
 * plainly. backButtonEnable is passed straight to the IconButton, so false leaves the arrow
 * visible but lets no clicks through.
 */
@Composable
fun TopBackBar(
    modifier: Modifier = Modifier,
    hazeState: HazeState? = null,
    title: String,
    onBack: () -> Unit = {},
    backButtonEnable: Boolean = true,
) {
    Column(
        modifier = modifier
            .then(
                if (hazeState != null) {
                    // The style copies HazeStyle.Unspecified and changes only the background
                    // color, so the blur is tinted with the same color as the screen behind it.
                    Modifier.hazeEffect(
                        state = hazeState,
                        style = HazeStyle.Unspecified.copy(
                            backgroundColor = MaterialTheme.colorScheme.background,
                        ),
                    ) {
                        // With an intensity of 1 at the top and 0 at the bottom, the effect is
                        // strongest under the status bar and gives way to the unblurred content
                        // below the bar.
                        progressive = HazeProgressive.verticalGradient(startIntensity = 1f, endIntensity = 0f)
                        blurEnabled = true
                    }
                }
                else Modifier
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spacer sits inside the Column, so it is also inside the area the haze covers.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onBack,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_back_arrow),
                        contentDescription = null,
                    )
                },
                enabled = backButtonEnable,
            )
            Spacer7H()
            // weight(1f) gives the title all the row width the button does not take. The 34.dp end
            // padding then trims that area from the right, which moves the centered text left
            // toward the middle of the bar.
            Text(
                modifier = Modifier
                    .padding(end = 34.dp)
                    .padding(vertical = 17.dp)
                    .weight(1f),
                text = title,
                fontSize = 22.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
            )
        }
        Spacer7V()
    }
}

/**
 * Here hazeState cannot be null, so the blur is always applied. pic is passed untouched to Coil as
 * the image model.
 */
@Composable
fun TopBackBarForChatView(
    modifier: Modifier = Modifier,
    hazeState: HazeState,
    title: String,
    pic: Any,
    onBack: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .hazeEffect(
                state = hazeState,
                style = HazeStyle.Unspecified.copy(
                    backgroundColor = MaterialTheme.colorScheme.background,
                ),
            ) {
                progressive = HazeProgressive.verticalGradient(startIntensity = 1f, endIntensity = 0f)
                blurEnabled = true
            }
            .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 17.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onBack,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_back_arrow),
                        contentDescription = null,
                    )
                },
            )
            Spacer7H()
            // A single line with an ellipsis keeps a long title from wrapping, so the row height
            // stays the same and the avatar keeps its 50.dp slot.
            Text(
                modifier = Modifier
                    .weight(1f),
                text = title,
                fontSize = 22.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer7H()
            // An Int pic is drawn as it is, with no clip. Any other model, such as a URL string,
            // is clipped to a circle over the surface color. That color shows through while the
            // image loads and through any transparent parts. ContentScale.Crop fills the whole
            // 50.dp square before the clip is applied.
            AsyncImage(
                model = pic,
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .then(
                        if (pic is Int) Modifier
                        else Modifier
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.surface)
                    ),
                contentScale = ContentScale.Crop
            )
            Spacer14H()
        }
        Spacer7V()
    }
}

/**
 * The style is built once in a local val before the Column and then handed to hazeEffect. The
 * result matches the inline style used by the other two bars.
 */
@Composable
fun OneTitleTopBar(
    modifier: Modifier = Modifier,
    text: String,
    hazeState: HazeState,
) {
    val style = HazeStyle.Unspecified.copy(
        backgroundColor = MaterialTheme.colorScheme.background,
    )
    Column(
        modifier = modifier
            .hazeEffect(
                state = hazeState,
                style = style,
            ) {
                progressive = HazeProgressive.verticalGradient(startIntensity = 1f, endIntensity = 0f)
                blurEnabled = true
            }
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
        // There is no button to offset here, so the same 34.dp padding on both sides keeps the
        // centered title symmetric.
        Text(
            modifier = Modifier
                .padding(horizontal = 34.dp)
                .padding(vertical = 17.dp),
            text = text,
            fontSize = 22.sp,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
fun TopBackBarForChat_Preview() {
    // remember keeps one HazeState across recompositions. Because the preview passes a String URL,
    // it renders the circle-clipped branch of the avatar.
    DordaNixTheme {
        TopBackBarForChatView(
            modifier = Modifier,
            hazeState = remember { HazeState() },
            title = "@SampleUser",
            pic = "https://images.example/logo.svg",
            onBack = {}
        )
    }
}
