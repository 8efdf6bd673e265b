package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import java.util.Locale

/**
 * A composable button for selecting a language in language settings.
 *
 * This composable displays a button with the language's display name, styled using [StyledRow]
 * and [TextForButton]. It includes a fade-in and scale-in check mark icon to indicate the selected language.
 * A preview function is provided for design visualization.
 */

@Composable
fun LanguageSettingsButton(
    modifier: Modifier = Modifier,
    selectedLanguage: String,
    language: String,
    onClick: () -> Unit = {}
) {
    StyledRow(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick
    ) {
        // Weight 1 gives the text all leftover width so the check stays at the row's end; the name
        // is shown in the default locale, not in the language itself.
        TextForButton(
            modifier = Modifier.weight(1f),
            text = Locale.forLanguageTag(language).getDisplayName(Locale.getDefault())
        )

        Spacer7H()

        // The check appears only when both tag strings match exactly, and fades and scales in or
        // out as the selection changes.
        AnimatedVisibility(
            visible = selectedLanguage == language,
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut(),
        ) {
            // No content description is given, so accessibility services skip this icon.
            Icon(
                modifier = Modifier.size(OtherSize.IconSmallSize.value),
                imageVector = Icons.Rounded.Check,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

@Composable
@FullPreviewDordanix
fun LanguageSettingsButtonPreview() {
    DordaNixTheme {
        // Both values are equal, so the preview shows the selected state with the check mark
        // visible.
        LanguageSettingsButton(
            selectedLanguage = "system",
            language = "system"
        )
    }
}
