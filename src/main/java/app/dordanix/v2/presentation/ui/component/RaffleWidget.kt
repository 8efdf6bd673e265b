/*
 * Renders one raffle as a card: a tinted glow behind a column showing the title, prize, remaining
 * time, description, last winner, a stack of member avatars with a count, and a join button.
 * Almost every value arrives as a parameter; only the current user id, the key balance and the
 * number formatters are read from AppState. Taps are handed back through the membersOnClick,
 * joinOnCLick and onProfileClick callbacks. The widget holds no state besides the collected key
 * balance, so the caller must change inRaffle, buttonState or the other inputs to change what it
 * shows.
 */
package app.dordanix.v2.presentation.ui.component

import android.os.Build
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.presentation.ui.animation.text_animation.CounterAnimatedText
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.rubikMonoFamily
import coil3.compose.AsyncImage

/**
 * randomPic must hold at least three entries, since indexes 0, 1 and 2 are read directly and a
 * shorter list throws IndexOutOfBoundsException during composition. shape is used only for the key
 * icon badge, while primaryColor tints the glow, the badge and the join button.
 */
@Composable
fun RaffleWidget(
    modifier: Modifier = Modifier,
    title: String,
    prize: Int,
    currencyCode: String?,
    shape: Shape,
    primaryColor: Color = MaterialTheme.colorScheme.primary,
    lastWinner: UserTop,
    randomPic: List<String>,
    membersCount: Int,
    joinPrice: Int,
    inRaffle: Boolean,
    buttonState: ButtonWithLoadingIndicatorState,
    description: String,
    membersOnClick: () -> Unit = {},
    joinOnCLick: () -> Unit = {},
    time: String,
    onProfileClick: (Int) -> Unit,
) {
    // Padding is zeroed here so the glow behind the content can reach the card edges; the inner
    // Column adds its own 10dp instead.
    StyledColumn (
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(0.dp),
    ){
        // The glow layer and the content column overlap in this Box; the glow is declared first,
        // so it draws underneath.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Blurred arc on API 31+, radial gradient fallback below
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // matchParentSize sizes the canvas from the Box, whose size comes from the content
                // column, so the glow never makes the card bigger. Modifier.blur has no visible
                // effect below Android 12, hence the version check. Padding comes after blur, so
                // the arc is drawn 10dp inside the blurred layer.
                Canvas(
                    modifier = Modifier
                        .matchParentSize()
                        .blur(50.dp)
                        .alpha(0.4f)
                        .padding(10.dp)
                ) {
                    // Angles start at 3 o'clock and grow clockwise, so starting at 180 (9 o'clock)
                    // with a sweep of -150 runs counterclockwise through 6 o'clock and stops at
                    // 30, a wedge over the lower part of the oval; useCenter closes the wedge at
                    // the centre.
                    drawArc(
                        color = primaryColor,
                        startAngle = 180f,
                        sweepAngle = -150f,
                        useCenter = true,
                        size = size
                    )
                }
            } else {
                // The fallback gets the same colour and 0.4 alpha as the blurred arc.
                GradientArcRadial(
                    color = primaryColor,
                    alpha = 0.4f
                )
            }

            Column(
                modifier = Modifier
                    .padding(10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Background is applied before padding, so the 50dp badge is filled with
                    // primaryColor in the given shape and the glyph is inset 10dp, leaving about
                    // 30dp of white icon.
                    Icon(
                        painter = painterResource(R.drawable.golden_key),
                        contentDescription = null,
                        modifier = Modifier
                            .size(50.dp)
                            .background(color = primaryColor, shape = shape)
                            .padding(10.dp),
                        tint = Color.White
                    )

                    Spacer14H()

                    TextForSuperTitle(
                        text = title,
                        fontFamily = rubikMonoFamily,
                    )
                }

                Spacer7V()

                // SpaceAround spreads the prize column and the time column across the width, and
                // Spacer14H keeps a minimum gap between them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // formatCash receives currencyCode as it arrives, including null; how null
                        // is handled is up to AppState.
                        TextForTitleInButton(text = AppState.formatCash(
                            currencyCode, prize
                        ))

                        TextForHint(
                            text = stringResource(R.string.pavloffme_786)
                        )
                    }

                    Spacer14H()

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CounterAnimatedText(
                            text = time,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
                                fontSize = 16.sp
                            )
                        )

                        TextForHint(
                            text = stringResource(R.string.pavloffme_LEFT)
                        )
                    }
                }

                Spacer7V()

                TextForButton(
                    text = description
                )

                Spacer7V()

                // Tapping the winner opens a profile only when the winner is someone other than
                // the current user (AppState.userId); tapping your own entry does nothing.
                UserSquareHorizontalForWidget(
                    onClick = {
                        if (lastWinner.userId != AppState.userId)
                            onProfileClick(lastWinner.userId)
                    },
                    pic = lastWinner.pic,
                    name = lastWinner.name,
                    text = stringResource(R.string.elsavel_s289),
                    isOnline = lastWinner.isOnline,
                    userId = lastWinner.userId,
                    isPremium = lastWinner.isPremium,
                    clipShape = MaterialShapes.Gem.toShape()
                )

                Spacer7V()

                GlassRow(
                    onClick = membersOnClick
                ) {
                    // Overlaps three avatars in a 50dp square: 25dp at top-start, 20dp at top-end
                    // and 30dp at bottom-centre, so later images can cover parts of earlier ones.
                    Box(
                        modifier = Modifier.size(50.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // clip comes before background, so the background colour fills the circle
                        // and shows behind the image, for example while it is still loading.
                        AsyncImage(
                            model = randomPic[0],
                            contentDescription = null,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(25.dp)
                                .background(MaterialTheme.colorScheme.background),
                            contentScale = ContentScale.Crop
                        )

                        AsyncImage(
                            model = randomPic[1],
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .clip(CircleShape)
                                .size(20.dp)
                                .background(MaterialTheme.colorScheme.background),
                            contentScale = ContentScale.Crop
                        )

                        AsyncImage(
                            model = randomPic[2],
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .clip(CircleShape)
                                .size(30.dp)
                                .background(MaterialTheme.colorScheme.background),
                            contentScale = ContentScale.Crop
                        )
                    }

                    Spacer14H()

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The count is formatted through AppState.formatInteger before it is
                        // animated, so the animated text works on the formatted string, not the
                        // raw Int.
                        CounterAnimatedText(
                            text = AppState.formatInteger(membersCount),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f),
                                fontSize = 18.sp,
                                letterSpacing = 0.sp
                            )
                        )

                        TextForButton(
                            text = stringResource(R.string.pavloffme_787)
                        )
                    }
                }

                Spacer14V()

                // Being in the raffle overrides buttonState: the button shows SUCCESS whatever
                // state the caller passed.
                val isButtonSuccess = inRaffle
                // keys is collected as Compose state, so a change in the key balance recomposes
                // this widget and re-evaluates enabled.
                val keys = AppState.keys.collectAsState().value

                // Enabled only when the balance covers the price and the user is not already in.
                // With keys 3 and joinPrice 5 it is disabled; with keys 5 and joinPrice 5 it is
                // enabled; joinPrice 0 enables it for any balance of zero or more. A price of 0
                // also switches the label to a separate string without a number.
                StyledButtonWithLoadingIndicator(
                    onClick = joinOnCLick,
                    enabled = !(keys < joinPrice || inRaffle),
                    text =
                        if (joinPrice != 0)
                            stringResource(R.string.pavloffme_788, AppState.formatInteger(joinPrice))
                        else stringResource(R.string.pavloffme_794),
                    state =
                        if (isButtonSuccess)
                            ButtonWithLoadingIndicatorState.SUCCESS
                        else
                            buttonState,
                    tintColor = primaryColor
                )

            }
        }

    }
}

@Preview
@Composable
fun RaffleWidget_Preview() {
    DordaNixTheme {
    }
}
