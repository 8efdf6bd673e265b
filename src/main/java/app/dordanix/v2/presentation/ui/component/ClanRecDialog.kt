/*
 * Shows a bottom sheet that recommends one clan. The sheet holds two avatars that bob over a clan
 * icon, a bank icon with a counter that keeps climbing, a heading, body text and a clickable row
 * for the clan. ClanRecDialog opens the sheet only while state is true and force-unwraps clan and
 * randomPics before it hands them to ClanRecDialogContent, so a caller must pass both as non-null
 * whenever state is true. The row reports the clan's id through clanOnClick.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dordanix.R
import app.dordanix.v2.domain.model.ClanInList as ClanInListModel
import app.dordanix.v2.presentation.ui.animation.text_animation.CounterAnimatedText
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import coil3.compose.AsyncImage
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * onDismiss only tells the caller that the user wants to close the sheet; the sheet closes only
 * once the caller sets state to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClanRecDialog(
    state: Boolean,
    onDismiss: () -> Unit,
    clan: ClanInListModel?, randomPics: kotlin.collections.List<String>?,
    clanOnClick: (Int) -> Unit,
) {
    // When state is false nothing is composed, so the animations and the counter are discarded and
    // start over the next time the sheet opens.
    if (state) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            containerColor = MaterialTheme.colorScheme.background
        ) { ClanRecDialogContent(randomPics = randomPics!!, clan = clan!!, clanOnClick = clanOnClick) }
    }
}

/**
 * Declared on ColumnScope so its children stack inside the sheet's column. randomPics must hold at
 * least two URLs, because indices 0 and 1 are read directly.
 */
@Composable
fun ColumnScope.ClanRecDialogContent(
    clan: ClanInListModel,
    randomPics: kotlin.collections.List<String>,
    clanOnClick: (Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) on both this Box and the Column below splits the row's width evenly between
        // them.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(100.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // Both animated values share this one transition, so they run in lockstep for as long
            // as the content stays composed.
            val infiniteTransition = rememberInfiniteTransition()
            // Goes from 0 to 7 dp over 600 ms and then reverses, so one full bob takes 1200 ms.
            val top =
                infiniteTransition.animateValue(
                    0.dp,
                    7.dp,
                    Dp.VectorConverter,
                    infiniteRepeatable(
                        animation = tween(600),
                        repeatMode = RepeatMode.Reverse
                    )
                )
            // Runs the same range backwards: when top is at 0 dp, bottom is at 7 dp, so the two
            // avatars move in opposite directions.
            val bottom =
                infiniteTransition.animateValue(
                    7.dp,
                    0.dp,
                    Dp.VectorConverter,
                    infiniteRepeatable(
                        animation = tween(600),
                        repeatMode = RepeatMode.Reverse
                    )
                )

            // offset moves only where the image is drawn and causes no relayout. The background
            // comes after clip, so the placeholder fill is circular too.
            AsyncImage(model = randomPics[0],
                contentDescription = null,
                modifier = Modifier
                    .offset(y = top.value)
                    .padding(top = 10.dp)
                    .clip(CircleShape)
                    .size(50.dp)
                    .background(MaterialTheme.colorScheme.surface)
                    .align(Alignment.TopStart),
                contentScale = ContentScale.Crop,
            )

            // Anchored to the bottom of the 100 dp box, so the two avatars sit in the top corners
            // and partly overlap this 70 dp icon.
            Image(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .clip(CircleShape)
                    .size(70.dp),
                painter = painterResource(R.drawable.clan_ic),
                contentDescription = null
            )
            AsyncImage(model = randomPics[1],
                contentDescription = null,
                modifier = Modifier
                    .offset(y = bottom.value)
                    .padding(top = 10.dp)
                    .clip(CircleShape)
                    .size(40.dp)
                    .background(MaterialTheme.colorScheme.surface)
                    .align(Alignment.TopEnd),
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.clan_bank),
                contentDescription = null,
                modifier = Modifier
                    .size(75.dp)
            )
            Spacer7V()
            // remember keeps the count across recompositions; without it, every redraw would reset
            // the count to 0.
            val counter = remember { mutableIntStateOf(0) }
            // Keyed on Unit, so the loop starts once when the content enters composition. Counting
            // to 25000 at one step per 150 ms takes 3750 s, about 62.5 minutes, and the loop is
            // cancelled when the sheet leaves composition.
            LaunchedEffect(Unit) {
                for (i in 1..25000) {
                    counter.intValue = i
                    delay(150.milliseconds)
                }
            }
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reads counter.intValue, so this text recomposes after every step of the loop.
                CounterAnimatedText(
                    text = "+ ${counter.intValue}",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.secondary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.sp
                    )
                )

                TextForOrangeReward(
                    modifier = Modifier.padding(end = 7.dp),
                    text = " \uD83C\uDF4A",
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 18.sp
                )
            }
        }
    }

    Spacer17V()
    // Heading above the explanatory text and the recommended clan row.
    TextForButton(
        modifier = Modifier.padding(horizontal = 17.dp),
        text = stringResource(R.string.pavloffme_689)
    )
    Spacer14V()
    Text(
        text = stringResource(R.string.pavloffme_690),
        modifier = Modifier.padding(horizontal = 17.dp)
    )
    Spacer7V()
    // The onClick lambda is remembered and keyed on clanOnClick and clan, so the same instance is
    // reused across the counter's frequent recompositions and is rebuilt only when the callback or
    // the clan changes.
    ClanInList(
        pic = clan.pic,
        name = clan.name,
        isPremium = clan.isPremium,
        isRecommended = clan.isRecommended,
        trophy = clan.trophy,
        members = clan.members,
        onClick = remember(clanOnClick, clan) { { clanOnClick(clan.id) } },
        modifier = Modifier
            .padding(horizontal = 17.dp)
    )
}

@Preview
@Composable
fun ClanRecDialog_Preview() {
    DordaNixTheme {

    }
}
