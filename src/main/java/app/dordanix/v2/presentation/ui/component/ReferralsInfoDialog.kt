/*
 * Shows referral statistics in a modal bottom sheet: a cash line chart built from `stats` and a
 * horizontal list of referred users from `refs`, with a small loading indicator until both lists
 * are non-null. The caller owns visibility through `state` and must set it to false from
 * `onDismiss`. Tapping a user animates the sheet away, then dismisses it and passes the user's id
 * to `profileOnClick`.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.domain.model.UserTop

import kotlinx.coroutines.launch

@Composable
fun ReferralsInfoDialog(
    state: Boolean,
    onDismiss: () -> Unit,
    stats: List<Float>? = null,
    refs: List<UserTop>? = null,
    currencyCode: String? = null,
    profileOnClick: (Int) -> Unit,
) {
    // Skipping the partial state makes the sheet open at full height and makes `hide()` go
    // straight to hidden.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // The sheet is only composed while `state` is true, so only the caller flipping `state`
    // removes it.
    if (state) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = bottomSheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            // Both lists must be non-null to show content, so if either is still null the loader
            // stays and the switch is animated.
            AnimatedContent(
                targetState = stats != null && refs != null,
            ) { hasData ->
                if (hasData) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        LineCashChart(
                            modifier = Modifier
                                .padding(horizontal = 17.dp, vertical = 0.dp),
                            values = stats!!.map {
                                it.toDouble()
                            },
                            currencyCode = currencyCode,
                            chartTitle = stringResource(R.string.pavloffme_780)
                        )

                        Spacer14V()

                        Text(
                            text = stringResource(R.string.elsavel_s34),
                            modifier = Modifier.padding(horizontal = 17.dp, vertical = 0.dp)
                        )

                        Spacer7V()

                        HorizontalTopList(
                            items = refs!!,
                            profileOnClick = { id ->
                                // Close the sheet first, then open the selected profile
                                scope.launch {
                                    // `hide()` suspends until the slide-out animation ends, so
                                    // `onDismiss` runs only once the sheet is already off screen.
                                    bottomSheetState.hide()
                                    onDismiss()
                                    profileOnClick(id)
                                }
                            }
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingIndicatorMini()
                    }
                }
            }

            // Sits outside the animated block, so both the chart and the loader get the same
            // bottom gap.
            Spacer14V()
        }
    }
}
