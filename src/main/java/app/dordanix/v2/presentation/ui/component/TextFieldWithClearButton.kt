/*
 * Wraps Material3's OutlinedTextField so that the caller owns the text. Every edit, and the clear
 * button too, goes through onValueChange, and the field shows only the value that is passed back
 * in. A remembered focus flag turns the focus callbacks into exactly one onFocusLost call per loss
 * of focus. The keyboard always offers a Done action, which runs onDone.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import app.dordanix.R
import app.dordanix.v2.presentation.ui.theme.mainShape

// A text field with a button that clears it. invisibleText stands before the value without being part
// of it (the "@" of a tag); onDone runs on the keyboard's done action, onFocusLost when the field loses
// the focus it had.
@Composable
fun TextFieldWithClearButton(
    modifier: Modifier = Modifier,
    value: String,
    isError: Boolean = false,
    singleLine: Boolean = true,
    invisibleText: String = "",
    onValueChange: (String) -> Unit,
    onDone: () -> Unit = {},
    onFocusLost: () -> Unit = {}
) {
    // Starts false, so a callback that reports unfocused before the field was ever focused is not
    // taken for a loss.
    var focused by remember { mutableStateOf(false) }
    OutlinedTextField(
        modifier = modifier.onFocusChanged {
            // Only a change from focused to unfocused calls onFocusLost; the flag is updated after
            // the check, so the check sees the previous state.
            if (focused && !it.isFocused) onFocusLost()
            focused = it.isFocused
        },
        value = value,
        onValueChange = onValueChange,
        isError = isError,
        singleLine = singleLine,
        shape = mainShape,
        prefix = if (invisibleText.isNotEmpty()) { { Text(invisibleText) } } else null,
        trailingIcon = if (value.isNotEmpty()) {
            {
                // Clearing only asks the caller for an empty value; the button goes away once the
                // caller passes that empty value back.
                IconButton(onClick = { onValueChange("") }) {
                    Icon(painterResource(R.drawable.close), contentDescription = null)
                }
            }
        } else null,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onDone() })
    )
}
