/*
 * Shows a full-height modal bottom sheet of users while state is true, with a loading indicator
 * whenever users is null or empty. Tapping a profile first animates the sheet closed, then calls
 * onDismiss and passes the tapped value to profileOnClick. The sheet stays composed for as long as
 * the caller keeps state true.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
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
fun MembersDialog(
    users: List<UserTop>? = null,
    onDismiss: () -> Unit,
    state: Boolean,
    profileOnClick: (Int) -> Unit,
) {
    // Skipping the partially expanded stop makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // A scope is needed because hide() suspends, and it is cancelled when this composable leaves
    // composition.
    val scope = rememberCoroutineScope()
    if (state)
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background,
        ) {
            Text(text = stringResource(R.string.pavloffme_793), modifier = Modifier.padding(horizontal = 17.dp))
            Spacer7V()
            // Show the list once users are loaded, otherwise a loading indicator
            AnimatedContent(
                targetState = users,
                contentKey = { !it.isNullOrEmpty() },
            ) { shownUsers ->
                if (!shownUsers.isNullOrEmpty()) {
                    // The content key depends only on emptiness, so swapping one non-empty list
                    // for another updates in place without a transition.
                    HorizontalTopList(
                        items = shownUsers,
                        profileOnClick = {
                            scope.launch {
                                // This waits for the closing animation, so the dismiss and
                                // navigation calls run only after it ends.
                                sheetState.hide()
                                onDismiss()
                                profileOnClick(it)
                            }
                        },
                    )
                } else {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        LoadingIndicatorMini()
                    }
                }
            }

            Spacer14V()
        }
}
