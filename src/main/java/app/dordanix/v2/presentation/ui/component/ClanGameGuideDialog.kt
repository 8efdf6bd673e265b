/*
 * Shows a three-page guide about the clan game in a full-height bottom sheet while state is true.
 * ClanGameGuideDialogView keeps the current page number, AnimatedContent animates between pages,
 * and StageButton either advances the page or calls onDismiss. The same onDismiss is used both for
 * dismissing the sheet and for the close action.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import app.dordanix.R
import app.dordanix.v2.domain.model.ClanInGame
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme

@Composable
fun ClanGameGuideDialog(
    state: Boolean,
    clans: List<ClanInGame>,
    onDismiss: () -> Unit,
) {
    if (state) {
        // With skipPartiallyExpanded set, the sheet opens fully expanded and skips the half-height
        // state.
        ModalBottomSheet(
            containerColor = MaterialTheme.colorScheme.background,
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        ) {
            ClanGameGuideDialogView(clans = clans, onDismiss = onDismiss)
        }
    }
}

@Composable
fun ClanGameGuideDialogView(
    clans: List<ClanInGame>,
    onDismiss: () -> Unit,
) {
    // The counter is remembered inside the sheet content, so it is discarded when state turns
    // false; reopening the guide starts again at page 1.
    val stage = remember { mutableIntStateOf(1) }
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        AnimatedContent(
            targetState = stage.intValue
        ) {
            // A stage outside 1 to 3 matches no branch and shows an empty page.
            when(it) {
                1 -> Column(horizontalAlignment = Alignment.Start) {
                    // Clan taps are ignored here because the list only serves as an illustration.
                    ClanGame(Modifier.padding(horizontal = 17.dp), clans = clans, clanOnClick = { })
                    Spacer14V()
                    TextForGuide(text = stringResource(R.string.pavloffme_894))
                }

                2 -> Column(horizontalAlignment = Alignment.Start) {
                    ClanBankView(Modifier.padding(horizontal = 17.dp), 235623, 823, 50, null)
                    Spacer14V()
                    TextForGuide(text = stringResource(R.string.pavloffme_895))
                }

                3 -> TextForGuide(text = stringResource(R.string.pavloffme_893))
            }
        }

        // maxStage must equal the highest branch in the when above, or the button could lead to an
        // empty page.
        StageButton(
            stage = stage.intValue,
            maxStage = 3,
            onClick = { stage.intValue++ },
            closeOnClick = onDismiss
        )

        Spacer14V()
    }
}

@PreviewLightDark
@Composable
fun ClanGameGuideDialogView_Preview() {
    DordaNixTheme {
        // An empty list previews the first page without clan entries.
        ClanGameGuideDialogView(clans = listOf(), onDismiss = {})
    }
}
