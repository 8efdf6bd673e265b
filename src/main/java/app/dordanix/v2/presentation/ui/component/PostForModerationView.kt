/*
 * Renders one post as a moderation card: an optional title, an optional image, then approve and
 * deny buttons side by side. The view keeps no state and does not decide anything itself; it only
 * forwards taps to the caller's onApprove, onDeny and imageOnClick callbacks.
 */
package app.dordanix.v2.presentation.ui.component

import app.dordanix.R
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.dordanix.v2.presentation.ui.theme.likeColor
import app.dordanix.v2.presentation.ui.theme.successGreenColor
import app.dordanix.v2.presentation.ui.theme.mainShape
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import coil3.compose.AsyncImage

@Composable
fun PostForModerationView(
    modifier: Modifier = Modifier,
    text: String?,
    pic: String?,
    onApprove: () -> Unit,
    onDeny: () -> Unit,
    imageOnClick: () -> Unit = {}
) {
    GlassColumn(modifier.fillMaxWidth()) {
        text?.let {
            TextForTitleInButton(text = it)
        }
        // A null pic removes the whole block, including its 7 dp top spacer, so no extra gap is
        // left above the buttons when there is no image.
        pic?.let {
            Spacer7V()
            // Coil loads the model from the string. With FillWidth the image scales to the card
            // width while its height is capped at 325 dp, so a tall image is cut to that cap and
            // clipped to mainShape.
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier
                    .clickable { imageOnClick() }
                    .fillMaxWidth()
                    .heightIn(max = 325.dp)
                    .clip(mainShape),
                contentScale = ContentScale.FillWidth
            )
        }

        Spacer14V()

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons take weight 1f, so after the 7 dp spacer they split the rest of the row
            // width equally, whatever their label lengths.
            Button(
                onClick = onApprove,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(
                    containerColor = successGreenColor
                ),
            ) {
                Text(stringResource(R.string.post_approve))
            }

            Spacer7H()

            // Deny is drawn with likeColor, which sets it apart from the successGreenColor used
            // for approve.
            Button(
                onClick = onDeny,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.buttonColors(
                    containerColor = likeColor
                ),
            ) {
                Text(stringResource(R.string.post_deny))
            }
        }
    }
}

@Preview
@Composable
fun PostForModerationView_Preview() {
    DordaNixTheme {

    }
}
