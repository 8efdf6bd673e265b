/*
 * Holds three composable lambdas in top-level values: a dialog title and two column bodies that
 * each show one stage of the auto-clearing dialog with fixed arguments. Both bodies share one
 * layout on the theme background: a 100 dp icon and a centered heading tinted with the first
 * legendRarityColors entry, then the stage view between two Spacer14V calls. Every callback passed
 * in is an empty lambda, so user actions inside these bodies change nothing. Each value is a plain
 * lambda and is composed only where a caller invokes it.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.domain.model.UserTop
import app.dordanix.v2.presentation.ui.theme.legendRarityColors

/**
 * The title text is read from a string resource during composition, so it follows the current
 * resource configuration.
 */
val autoClearingDialogTitle = @Composable {
        Text(text = stringResource(R.string.pavloffme_865))
    }

// Stage 1 shown with placeholder values and no-op callbacks
val autoClearingDialogStage1Content = @Composable {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Index 0 of legendRarityColors tints both the icon and the heading so they
            // match, which requires the list to be non-empty. The null content description leaves
            // the icon out of accessibility output.
            Icon(
                painter = painterResource(R.drawable.user_list),
                null,
                modifier = Modifier.size(100.dp),
                tint = legendRarityColors[0]
            )
            TextForOtherName(
                modifier = Modifier.padding(horizontal = 17.dp, vertical = 0.dp),
                text = stringResource(R.string.pavloffme_858),
                color = legendRarityColors[0],
                align = TextAlign.Center,
            )
            Spacer14V()
            // Arguments are passed by position, so each one's meaning follows the parameter order
            // of AutoClearingDialogViewStage1; reordering that signature would quietly reassign
            // values of matching types, such as the three empty lambdas.
            AutoClearingDialogViewStage1(
                0,
                "",
                ButtonWithLoadingIndicatorState.IDLE,
                true,
                {},
                {},
                {},
            )
            Spacer14V()
        }
    }

// Stage 2 shown with a single sample user and no-op callbacks
val autoClearingDialogStage2Content = @Composable {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This icon and heading repeat the stage 1 header exactly, so the two stages look
            // alike only while both copies are kept in step.
            Icon(
                painter = painterResource(R.drawable.user_list),
                null,
                modifier = Modifier.size(100.dp),
                tint = legendRarityColors[0]
            )
            TextForOtherName(
                modifier = Modifier.padding(horizontal = 17.dp, vertical = 0.dp),
                text = stringResource(R.string.pavloffme_858),
                color = legendRarityColors[0],
                align = TextAlign.Center,
            )
            Spacer14V()
            // The stage 2 view gets a one-element list with a UserTop built inline, whose photo
            // and status are empty strings.
            AutoClearingDialogViewStage2(
                listOf(UserTop(
                    rewarded = false,
                    admin = true,
                    id = 1,
                    name = "jordan",
                    photo = "",
                    status = ""
                )),
                ButtonWithLoadingIndicatorState.IDLE,
                {},
                {},
            )
            // The trailing spacer matches the one above the stage view, so the view has equal gaps
            // above and below it.
            Spacer14V()
        }
    }
