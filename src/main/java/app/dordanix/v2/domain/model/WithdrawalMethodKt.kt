/*
 * Maps a withdrawal method's InputType to the Compose keyboard type for its input field.
 */
@file:JvmName("WithdrawalMethodKt")

package app.dordanix.v2.domain.model

import androidx.compose.ui.text.input.KeyboardType

/**
 * This when has no else branch, so a new InputType value fails compilation until it is mapped
 * here.
 */
fun InputType.toKeyboardType(): KeyboardType = when (this) {
    InputType.PHONE -> KeyboardType.Phone
    InputType.NUMBER -> KeyboardType.Number
    InputType.EMAIL -> KeyboardType.Email
    InputType.TEXT -> KeyboardType.Text
}
