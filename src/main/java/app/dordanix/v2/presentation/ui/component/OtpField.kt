package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dordanix.v2.presentation.ui.theme.mainShape
import kotlinx.coroutines.launch

/**
 * focusRequester defaults to null, so a field can exist without focus handling.
 */
private data class OtpField(
    val text: String,
    val index: Int,
    val focusRequester: FocusRequester? = null
)

@Composable

fun OtpInputField(
    otp: String,
    onOtpChange: (String) -> Unit,
    count: Int = 6,
    otpBoxModifier: Modifier = Modifier
        .scale(.9f)
        .clip(mainShape)
        .background(MaterialTheme.colorScheme.background)
        .border(1.dp, MaterialTheme.colorScheme.secondary.copy(0.3f), mainShape),
    otpTextType: KeyboardType = KeyboardType.Number,
    textColor: Color = MaterialTheme.colorScheme.secondary.copy(0.8f)

) {
    val coroutine = rememberCoroutineScope()

    // remember has no keys, so the list is built once from the first count and otp. count must not
    // change afterwards, or a larger count indexes past the list.
    val otpFieldsValues: List<MutableState<OtpField>> = remember {
        List(count) { index ->
            mutableStateOf(
                OtpField(
                    text = otp.getOrNull(index)?.toString() ?: "",
                    index = index,
                    focusRequester = FocusRequester()
                )
            )
        }
    }

    // Runs whenever otp changes, or the boxes no longer show it (a code typed and cleared again
    // before a frame). Boxes past otp's length are cleared, and characters past count are ignored.
    LaunchedEffect(otp, otpFieldsValues.joinToString("") { it.value.text }) {
        otpFieldsValues.indices.forEach { idx ->
            val newText = otp.getOrNull(idx)?.toString() ?: ""
            otpFieldsValues[idx].value = otpFieldsValues[idx].value.copy(text = newText)
        }

        // A blank otp, including one that has been reset, puts focus back on the first box.
        if (otp.isBlank()) {
            try {
                otpFieldsValues[0].value.focusRequester?.requestFocus()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        for (index in 0.until(count)) {
            val value = otpFieldsValues[index].value
            
            OtpBox(
                modifier = otpBoxModifier,
                otpValue = value,
                textType = otpTextType,
                textColor = textColor,
                isLastItem = index == count - 1, // Check if it is the last box 
                totalBoxCount = count,
                onValueChange = { newValue ->
                    coroutine.launch {
                        handleOtpInputChange(
                            index = index,
                            count = count,
                            newValue = newValue,
                            otpFieldsValues = otpFieldsValues,
                            onOtpChange = onOtpChange
                        )
                    }

                },
                onFocusSet = { focusRequester ->
                    otpFieldsValues[index].value = otpFieldsValues[index].value.copy(focusRequester = focusRequester)
                },
                onNext = {
                    // Focus next if not at end
                    focusNextBox(index, count, otpFieldsValues)
                }
            )
        }
    }
}

private fun handleOtpInputChange(
    index: Int,
    count: Int,
    newValue: String,
    otpFieldsValues: List<MutableState<OtpField>>,
    onOtpChange: (String) -> Unit
) {
    when {
        newValue.length <= 1 -> {
            // Single digit entered or deleted
            otpFieldsValues[index].value = otpFieldsValues[index].value.copy(text = newValue)
        }
        // Two characters means the box held one and another was typed after it, since the cursor
        // sits at the end. Keep the newest one, so "3" then "7" becomes "37" and then "7".
        newValue.length == 2 -> {
            // Overflow: Take only the last digit entered
            val lastChar = newValue.lastOrNull()
            otpFieldsValues[index].value = otpFieldsValues[index].value.copy(text = lastChar?.toString() ?: "")
        }
        else -> {
            // Paste or multiple digits: Distribute them. A whole code pasted after the digit the
            // box already held is longer than count; that digit is left out.
            val pasted = if (newValue.length > count) newValue.takeLast(count) else newValue
            pasted.forEachIndexed { charIndex, char ->
                if (index + charIndex < count) {
                    otpFieldsValues[index + charIndex].value = otpFieldsValues[index + charIndex].value.copy(text = char.toString())
                }
            }
        }
    }

    // Update full OTP only after the state is updated
    val newFullOtp = otpFieldsValues.joinToString("") { it.value.text }

    try {
        when {
            // Deletion is checked first, so an emptied box sends focus back. After a paste, focus
            // advances only one box.
            newValue.isEmpty() && index > 0 -> {
                // Deletion → Move focus to previous box
                otpFieldsValues.getOrNull(index - 1)?.value?.focusRequester?.requestFocus()
            }
            index < count - 1 && newValue.isNotEmpty() -> {
                // Normal typing → Move focus to next box
                otpFieldsValues.getOrNull(index + 1)?.value?.focusRequester?.requestFocus()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace() // Handle focus request issues
    }

    // Notify the caller with the updated OTP
    onOtpChange(newFullOtp)
}




/**
 * Moves focus to the next box if it's not the last one.
 */
private fun focusNextBox(
    index: Int,
    count: Int,
    otpFieldsValues: List<MutableState<OtpField>>
) {
    // On the last box, Next does nothing. That box shows Done instead.
    if (index + 1 < count) {
        try {
            otpFieldsValues[index + 1].value.focusRequester?.requestFocus()
        } catch (e: Exception) {
            e.printStackTrace() // Handle exception if focus request fails
        }
    }
}

@Composable
private fun OtpBox(
    modifier: Modifier,
    otpValue: OtpField,
    textType: KeyboardType = KeyboardType.Number,
    textColor: Color = Color.Black,
    isLastItem: Boolean,
    totalBoxCount: Int,
    onValueChange: (String) -> Unit,
    onFocusSet: (FocusRequester) -> Unit,
    onNext: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = otpValue.focusRequester ?: FocusRequester()
    val keyBoard = LocalSoftwareKeyboardController.current
    val configuration = LocalConfiguration.current

    val evenWidthPx = dpToPx(configuration.screenWidthDp.dp)
    // Box side in px is screen width over count, less 5 px per box, then read back as dp. For
    // example, a 1080 px screen with 6 boxes gives 180 - 30 = 150 px, which is 50 dp at density 3.
    val width = pxToDp((evenWidthPx.toInt() / totalBoxCount) - (5.times(totalBoxCount.times(1))))

    Box(
        modifier = modifier.size(width),
        contentAlignment = Alignment.Center
    ) {
        // The cursor is placed after the text so a new keystroke appends, which is what the
        // two-character branch relies on.
        val textValue = TextFieldValue(
            text = otpValue.text ?: "",
            selection = TextRange(maxOf(0, otpValue.text?.length ?: 0)) // Ensure cursor is at the end
        )

        val baseModifier = Modifier
            .testTag("otpBox${otpValue.index}")
            .focusRequester(focusRequester)

        // The requester is reported once the field is laid out, so the parent holds the one
        // actually attached here. This runs on every layout pass.
        val finalModifier = baseModifier.onGloballyPositioned {
            val fr = focusRequester
            onFocusSet(fr) // Notify parent of the box's FocusRequester
        }

        val currentTextStyle = MaterialTheme.typography.titleLarge
        BasicTextField(
            modifier = finalModifier,
            textStyle = currentTextStyle.copy(
                color = textColor,
                textAlign = TextAlign.Center
            ),
            value = textValue,
            onValueChange = { newValue ->
                // Let the parent handle the logic
                if (!newValue.text.equals(otpValue.text)) {
                    // Notify the parent only if there is an actual change
                    onValueChange(newValue.text)
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = textType,
                imeAction = if (isLastItem) ImeAction.Done else ImeAction.Next // Use Done for last item
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyBoard?.hide()
                    focusManager.clearFocus()
                },
                onNext = {
                    // Trigger custom step next focus
                    onNext()
                }
            ),
            singleLine = true,
            visualTransformation = getVisualTransformation(textType)
        )

    }
}

@Composable
private fun getVisualTransformation(
    textType: KeyboardType
) = when (textType) {
    // Both password keyboard types mask the digits. Every other type shows them as typed.
    KeyboardType.NumberPassword,
    KeyboardType.Password -> PasswordVisualTransformation()
    else -> VisualTransformation.None
}

/**
 * Converts density-independent pixels (dp) to pixels (px).
 * This function takes a [androidx.compose.ui.unit.Dp] value and converts it
 * to pixels based on the current screen density.
 *
 * @param dp The [androidx.compose.ui.unit.Dp] value to convert.
 *
 * @return The equivalent value in pixels as a [Float].
 */
@Composable
fun dpToPx(dp: Dp): Float {
    val density = LocalDensity.current
    return with(density) { dp.toPx() }
}

/**
 * Converts pixels (px) to density-independent pixels (dp).
 * This function takes a [Int] and converts it
 * to density-independent pixels based on the current screen density.
 *
 * @param px The [Int] value to convert.
 *
 * @return The equivalent value in density-independent pixels as a [Dp].
 */
@Composable
fun pxToDp(px: Int): Dp {
    val density = LocalDensity.current
    return with(density) { px.toDp() }
}

/**
 * Draws a horizontal bottom stroke.
 */

fun Modifier.bottomStroke(
    color: Color,
    strokeWidth: Dp = 2.dp,
) = this.then(
    drawBehind {
        val strokeWidthPx = strokeWidth.toPx()
        // The stroke is centred on its line, so raising it by half its width keeps it inside the
        // bounds. With a 48 px height and a 6 px stroke, the line sits at y 45 and covers 42 to
        // 48.
        val verticalOffset = size.height - strokeWidthPx / 2

        drawLine(
            color,
            start = Offset(0f, verticalOffset),
            end = Offset(size.width, verticalOffset),
            strokeWidth = strokeWidthPx,

            )
    }
)
