/*
 * Shows a referral guide in a bottom sheet that steps through three stages and can close itself.
 * The caller decides whether the sheet is shown through `state`. Inside the sheet, a local `stage`
 * counter that starts at 1 controls two things. The animated upper area shows the referral code,
 * then the link, then a chat-bubble preview next to the profile picture. The caption below also
 * follows `stage`. StageButton either advances `stage` or calls `onDismissRequest`, and all shown
 * values are read from AppState.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import coil3.compose.AsyncImage

/**
 * `modifier` is applied only to the inner Column, not to the sheet. `onDismissRequest` must
 * actually hide the sheet by setting `state` to false, because this composable never changes
 * `state` itself.
 */
@Composable
fun RefGuideDialog(
    modifier: Modifier = Modifier,
    state: Boolean,
    onDismissRequest: () -> Unit = {}
) {
    // With `skipPartiallyExpanded` set to true, the sheet opens straight to full height instead of
    // stopping halfway. The sheet state is remembered outside the `if`, so the same object is kept
    // while the sheet is shown and hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // While `state` is false nothing below is composed, so the sheet content and its `stage`
    // counter leave composition.
    if (state) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            // `stage` is remembered inside the sheet content, so each time the sheet is reopened
            // the guide starts again at stage 1.
            var stage by remember {
                mutableIntStateOf(1)
            }
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // When `stage` changes, the old content fades and scales out while the new content
                // fades and scales in at the same time.
                AnimatedContent(
                    targetState = stage,
                    transitionSpec = {
                        fadeIn() + scaleIn() togetherWith fadeOut() + scaleOut()
                    }
                ) { targetStage ->
                    when (targetStage) {
                        // The first stage shows the raw referral code at the largest font size,
                        // 20sp.
                        1 -> {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(17.dp),
                                text = AppState.refCode,
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            )
                        }
                        // The second stage shows the referral link at 16sp.
                        2 -> {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(17.dp),
                                text = AppState.dordaNixRefLink,
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            )
                        }
                        3 -> {
                            // The bubble and the avatar sit at the end of the row and are aligned
                            // to the bottom. They split the width left after the spacer 3:1 by
                            // weight, so with 280dp left the bubble gets 210dp and the avatar
                            // 70dp.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(17.dp),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                // The corner radii are given in the order topStart, topEnd,
                                // bottomEnd, bottomStart. That makes only the bottom-end corner
                                // sharp (5dp), which forms a bubble tail pointing at the avatar
                                // beside it. The message is the formatted string resource with the
                                // referral link filled in.
                                Text(
                                    modifier = Modifier
                                        .weight(3f)
                                        .background(
                                            MaterialTheme.colorScheme.primary.copy(0.5f),
                                            shape = RoundedCornerShape(30.dp, 30.dp, 5.dp, 30.dp)
                                        )
                                        .padding(15.dp),
                                    text = stringResource(R.string.pavloffme_729, AppState.dordaNixRefLink),
                                    fontSize = 12.sp,
                                    lineHeight = 14.sp,
                                    letterSpacing = 0.sp
                                )
                                Spacer7H()
                                // The picture comes from collecting `AppState.pic`, so the avatar
                                // recomposes whenever that flow emits. A null content description
                                // leaves the image decorative.
                                AsyncImage(
                                    modifier = Modifier
                                        .size(45.dp)
                                        .clip(CircleShape)
                                        .weight(1f),
                                    model = AppState.pic.collectAsState().value,
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                        else -> {
                            // Past the last stage the guide closes itself
                            onDismissRequest()
                        }
                    }
                }
                Spacer14V()
                // `key(stage)` starts a new composition group for each stage, so anything
                // TextForGuide remembers starts fresh when the stage changes.
                key(stage) {
                    val text = when (stage) {
                        1 -> {
                            stringResource(R.string.pavloffme_506)
                        }
                        2 -> {
                            stringResource(R.string.pavloffme_508)
                        }
                        3 -> {
                            // The third caption includes the current referral percent, collected
                            // from its flow, so it updates as the value changes.
                            stringResource(R.string.pavloffme_509, AppState.refPercent.collectAsState().value)
                        }
                        else -> ""
                    }
                    TextForGuide(modifier = Modifier
                        .padding(17.dp), text = text)
                }
                Spacer14V()
                // `maxStage` 3 must match the branches in both `when` blocks above. Adding a stage
                // means changing all three places, or the `else` branch will close the guide
                // early.
                StageButton(stage = stage, maxStage = 3, onClick = { stage++ }, closeOnClick = onDismissRequest)
                Spacer14V()
            }
        }
    }
}
