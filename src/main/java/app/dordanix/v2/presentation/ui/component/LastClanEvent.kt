/*
 * Compose cards that summarise a clan's most recent event: a game result showing avatar, star
 * total and place, and a war result comparing both clans' avatars and stars with a win or loss
 * line. Both cards stack their content in a StyledColumn under the same hint header and pass star
 * counts through AppState.formatBigIntToShort. In the war card only the opponent's avatar reacts
 * to taps, and it forwards them to the caller's otherClanOnClick. Two previews render each card in
 * the light and dark themes with fixed sample data.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.bounceClick
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.likeColor
import app.dordanix.v2.presentation.ui.theme.successGreenColor

import coil3.compose.AsyncImage

/**
 * Game card. The place colour uses only place > 3. Place 2 gets successGreenColor, and place 31231
 * gets likeColor. Zero or negative places also fall to green.
 */
@Composable
fun LastClanGame(
    modifier: Modifier = Modifier,
    pic: String, // авка
    stars: Int, // кол-во зирок
    place: Int // место
) {
    StyledColumn(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextForHint(
            text = stringResource(R.string.pavloffme_673)
        )

        Spacer14V()

        // The size is fixed to 50dp before clipping to the 12-sided cookie shape. The background
        // comes after the clip, so it fills only the shape behind an image that is loading or
        // transparent. Crop fills the whole square.
        AsyncImage(
            model = pic,
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clip(MaterialShapes.Cookie12Sided.toShape())
                .background(MaterialTheme.colorScheme.background),
            contentScale = ContentScale.Crop
        )

        Spacer7V()

        // The star count is shortened by AppState.formatBigIntToShort, and the star comes after
        // the number.
        TextForTitleInButton(
            text = "${AppState.formatBigIntToShort(stars)} ⭐️"
        )

        Spacer14V()

        // The place number is filled into the string resource's format argument.
        TextForOtherName(
            text = stringResource(R.string.pavloffme_707, place),
            color = if (place > 3) likeColor else successGreenColor,
            isBold = true
        )
    }
}

/**
 * War card. Our clan is on the left and the opponent on the right, and the result line is chosen
 * only by isWinner.
 */
@Composable
fun LastClanWar(
    modifier: Modifier = Modifier,
    pic: String, // авка
    stars: Int, // кол-во зірок
    otherClanPic: String, // авка
    otherCanStars: Int, // кол-во зірок
    isWinner: Boolean, // переміг
    otherClanOnClick: () -> Unit
) {
    StyledColumn(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextForHint(
            text = stringResource(R.string.pavloffme_673)
        )

        Spacer14V()

        // Each column has weight 1f, so the row is split into equal halves whatever the avatar
        // widths.
        Row(modifier = Modifier.fillMaxWidth()) {
            // наш
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImage(
                    model = pic,
                    contentDescription = null,
                    modifier = Modifier
                        .size(50.dp)
                        .clip(MaterialShapes.Cookie12Sided.toShape())
                        .background(MaterialTheme.colorScheme.background),
                    contentScale = ContentScale.Crop
                )

                Spacer7V()

                // In our clan's column the star comes before the number, while the opponent's
                // column puts it after.
                TextForTitleInButton(
                    text = "⭐ ${AppState.formatBigIntToShort(stars)}"
                )
            }

            // чужий
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The interaction source is remembered, so the same instance survives
                // recomposition and stays tied to this clickable.
                val source = remember { MutableInteractionSource() }

                // clickable gets indication = null, so no ripple is drawn. Each tap only calls
                // otherClanOnClick.
                AsyncImage(
                    model = otherClanPic,
                    contentDescription = null,
                    modifier = Modifier
                        .bounceClick()
                        .size(50.dp)
                        .clip(MaterialShapes.Cookie12Sided.toShape())
                        .background(MaterialTheme.colorScheme.background)
                        .clickable(
                            interactionSource = source,
                            indication = null
                        ) { otherClanOnClick() },
                    contentScale = ContentScale.Crop
                )

                Spacer7V()

                TextForTitleInButton(
                    text = "${AppState.formatBigIntToShort(otherCanStars)} ⭐️"
                )
            }
        }

        Spacer14V()

        // There are just two outcomes. Any false value, including a draw if the caller passes one,
        // shows the likeColor text.
        if (isWinner) {
            TextForOtherName(
                text = stringResource(R.string.pavloffme_674),
                color = successGreenColor,
                isBold = true
            )
        } else {
            TextForOtherName(
                text = stringResource(R.string.pavloffme_675),
                color = likeColor,
                isBold = true
            )
        }
    }
}

/**
 * Sample data for the game preview. Place 31231 is above 3, so it shows the likeColor branch.
 */
private val lastClanGameLambda: @Composable
() -> Unit = {
    LastClanGame(
        pic = "https://cdn.example/Images/Test/tg-fb22a6f0-6cf7-4fe9-906b-aedae95bf834.jpg?q=80&w=400&h=400&fit=cover",
        stars = 50,
        place = 31231
    )
}

/**
 * With isWinner = false the preview shows the losing branch. The empty click lambda makes the
 * opponent avatar do nothing.
 */
private val lastClanWarLambda: @Composable
() -> Unit = {
    LastClanWar(
        pic = "https://cdn.example/Images/Test/tg-fb22a6f0-6cf7-4fe9-906b-aedae95bf834.jpg?q=80&w=400&h=400&fit=cover",
        stars = 50,
        otherClanPic = "https://cdn.example/Images/Test/tg-fb22a6f0-6cf7-4fe9-906b-aedae95bf834.jpg?q=80&w=400&h=400&fit=cover",
        otherCanStars = 50,
        isWinner = false,
        otherClanOnClick = {}
    )
}

/**
 * PreviewLightDark renders this composable once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
fun LastClanGame_Preview() {
    DordaNixTheme(content = lastClanGameLambda)
}

@PreviewLightDark
@Composable
fun LastClanWar_Preview() {
    DordaNixTheme(content = lastClanWarLambda)
}
