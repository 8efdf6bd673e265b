/*
 * Shows the second stage of a withdrawal dialog: a round picture with a status badge, a status
 * message, an optional error line and an optional button for a new order. The `status` value
 * drives everything: it picks the badge and the message, starts the firework animation on success,
 * and decides whether the button appears. Callers only pass state and a click callback, and the
 * layout re-renders when they change `status`. The preview at the end fakes a loading-to-success
 * change with coroutine delays.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.presentation.screen.state.OrderInDialogStatus
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@Composable
fun WithdrawalDialogViewStage2(
    pic: String,
    status: OrderInDialogStatus? = OrderInDialogStatus.LOADING,
    @StringRes errorResId: Int?,
    needToCompleteTasks: Int,
    newOrderOnClick: () -> Unit = {},
    canCreateNewOrder: Boolean = false,
) {

    // The composition loads in the background and is null until ready, so the firework simply
    // draws nothing until the asset has loaded.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("firework_2.lottie")
    )

    // The animation is placed before the column so it draws underneath the content, and
    // `matchParentSize` covers the box's size without adding to it.
    Box {
        if (status == OrderInDialogStatus.SUCCESS)
            // One iteration means the firework plays once each time this branch enters
            // composition, which happens when status turns SUCCESS.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.matchParentSize(),
                iterations = 1,
            )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 37.dp,
                    vertical = 50.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The 70 dp picture sits at the top start of this 80 dp box, and the 35 dp badge sits
            // at the bottom end, spanning 45–80 dp on each axis. So the badge overlaps the
            // picture's lower-right corner by 25 dp.
            Box(
                modifier = Modifier
                    .size(80.dp)
            ) {
                AsyncImage(
                    model = pic,
                    contentDescription = null,
                    modifier = Modifier
                        .size(70.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.surface),
                    contentScale = ContentScale.Crop
                )

                // Changing status animates from one badge to the next. A null status matches no
                // branch, so the corner stays empty.
                AnimatedContent(
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.BottomEnd),
                    targetState = status,
                ) { targetState ->
                    when (targetState) {
                        OrderInDialogStatus.LOADING -> LoadingIndicator()
                        OrderInDialogStatus.SUCCESS -> Image(
                            painter = painterResource(R.drawable.success_ic),
                            contentDescription = null
                        )
                        OrderInDialogStatus.FAILED -> Image(
                            painter = painterResource(R.drawable.fail_ic),
                            contentDescription = null
                        )
                        else -> {}
                    }
                }
            }

            Spacer14V()

            // LOADING and null both fall through to the same message, so only SUCCESS and FAILED
            // get their own text.
            val resId = when (status) {
                OrderInDialogStatus.SUCCESS -> R.string.pavloffme_SUCCESS
                OrderInDialogStatus.FAILED -> R.string.pavloffme_805
                else -> R.string.pavloffme_804
            }

            TextForOtherName(
                modifier = Modifier.padding(horizontal = 17.dp),
                text = stringResource(resId),
                align = TextAlign.Center,
            )

            // The error line shows whenever a resource id is given, whatever the status.
            // `needToCompleteTasks` is passed as the format argument, so in the preview 12 is put
            // into the string.
            if (errorResId != null) {
                Spacer14V()

                TextForTitleInButton(
                    text = stringResource(errorResId, needToCompleteTasks),
                    textAlign = TextAlign.Center
                )
            }

            // The button never appears while loading or with a null status. It shows after a final
            // result, and only if the caller allows a new order.
            if (listOf(
                    OrderInDialogStatus.SUCCESS,
                    OrderInDialogStatus.FAILED,
                ).contains(status) && canCreateNewOrder
            ) {
                Spacer14V()

                StyledButton(
                    modifier = Modifier.padding(horizontal = 17.dp),
                    onClick = newOrderOnClick,
                ) {
                    Text(text = stringResource(R.string.pavloffme_STR_9))
                }
            }
        }
    }
}

/**
 * Cycles through the states so the badge change and the firework can be seen without a real order
 * flow.
 */
@Composable
@Preview(device = "id:small_phone")
fun WithdrawalDialogView_Stage2_Preview() {

    val state = remember {
        mutableStateOf(
            OrderInDialogStatus.LOADING
        )
    }

    val scope = rememberCoroutineScope()

    // The `Unit` key makes this run only once, on the first composition. It switches to SUCCESS
    // after 3 seconds.
    LaunchedEffect(Unit) {
        delay(3.seconds)
        state.value = OrderInDialogStatus.SUCCESS
    }

    DordaNixTheme {
        WithdrawalDialogViewStage2(
            pic = "",
            status = state.value,
            errorResId = R.string.pavloffme_792,
            needToCompleteTasks = 12,
            newOrderOnClick = {
                scope.launch {
                    // Setting LOADING first hides the button and shows the spinner again. After 3
                    // seconds SUCCESS brings back the button and replays the firework.
                    state.value = OrderInDialogStatus.LOADING
                    delay(3.seconds)
                    state.value = OrderInDialogStatus.SUCCESS
                }
            },
            canCreateNewOrder = true,
        )
    }
}
