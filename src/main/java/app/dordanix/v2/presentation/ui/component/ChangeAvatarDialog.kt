/*
 * Shows a bottom sheet for changing the avatar, with an optional upload section above a horizontal
 * row of collection avatars. The caller owns all state: the state flag decides whether the sheet
 * is composed at all, avatarUri decides whether a picked image is being previewed, and every user
 * action goes out through callbacks. The upload section appears only while AppState.accountStatus
 * is true, and it reads AppState.premiumDays at click time to choose between premium navigation
 * and the upload callback. Each avatar item forwards its selection through a remembered callback
 * object.
 */
package app.dordanix.v2.presentation.ui.component

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.data.service.AppState
import app.dordanix.v2.domain.model.AvatarFromCollection
import app.dordanix.v2.presentation.ui.theme.DordaNixTheme
import app.dordanix.v2.presentation.ui.theme.premiumColors
import coil3.compose.AsyncImage

/**
 * Stateless sheet: nothing here changes state, avatars or avatarUri, so the caller must update
 * them in response to each callback for the sheet to react.
 */
@Composable
fun ChangeAvatarDialog(
    state: Boolean,
    avatars: List<AvatarFromCollection> = emptyList(),
    onDismiss: () -> Unit = {},
    onAvatarSelection: (Int) -> Unit = {},

    onAvatarUploadClick: () -> Unit = {},
    avatarUri: Uri? = null,
    premiumPassNavigate: () -> Unit,


    onPickedAvatarConfirm: () -> Unit = {},
    onPickedAvatarCancel: () -> Unit = {},
) {
    // When state is false nothing is composed, so the sheet's own state is discarded; onDismiss
    // only asks the caller to flip this flag.
    if (state) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            if (AppState.accountStatus) {
                // The target is a Boolean, so the transition runs only when avatarUri switches
                // between null and non-null; replacing one picked Uri with another swaps the image
                // without animating.
                AnimatedContent(
                    targetState = (avatarUri != null),
                ) { uploadFile ->
                    if (uploadFile) {
                        StyledRow(modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 17.dp)
                        ) {
                            // Crop scaling combined with the circle clip fills the whole 70dp
                            // circle whatever the picked image's aspect ratio.
                            AsyncImage(
                                model = avatarUri,
                                modifier = Modifier
                                    .size(70.dp)
                                    .clip(CircleShape),
                                contentDescription = null,
                                contentScale = ContentScale.Crop
                            )
                            Spacer7H()
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                TextForTitleInButton(
                                    text = stringResource(R.string.pavloffme_778),
                                )
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Neither the cancel nor the confirm button clears avatarUri
                                    // here, so the sheet keeps showing this preview until the
                                    // caller sets avatarUri back to null.
                                    TextButton(
                                        content = {
                                            Text(
                                                text = stringResource(R.string.pavloffme_779)
                                            )
                                        },
                                        onClick = onPickedAvatarCancel
                                    )
                                    TextButton(
                                        content = {
                                            Text(
                                                text = stringResource(R.string.pavloffme_780)
                                            )
                                        },
                                        onClick = onPickedAvatarConfirm
                                    )
                                }
                            }
                        }
                    } else {
                        // The animated premium-coloured border marks the upload entry point as a
                        // premium feature.
                        StyledRow(modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 17.dp)
                            .animatedBorder(
                                borderColors = premiumColors
                            ),
                            onClick = {
                                if (AppState.premiumDays.value == 0) premiumPassNavigate()
                                else onAvatarUploadClick()
                            }
                        ) {
                            TextForAnimateButton(
                                title = stringResource(R.string.pavloffme_776),
                                icon = {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_gb),
                                        modifier = Modifier
                                            .size(18.dp),
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.secondary
                                    )
                                },
                                colors = premiumColors
                            )
                        }
                    }
                }
                // The spacer sits inside the accountStatus branch, so no extra gap is left above
                // the title when the upload section is hidden.
                Spacer14V()
            }
            Text(
                text = stringResource(R.string.pavloffme_774),
                modifier = Modifier
                    .padding(horizontal = 17.dp)
            )
            Spacer7V()
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                contentPadding = PaddingValues(horizontal = 17.dp)
            ) {
                // Items are keyed by avatar id, which keeps each item's composition attached to
                // its avatar when the list is reordered; Compose's lazy layouts reject duplicate
                // keys, so ids must be unique. An empty list shows only the title and spacing.
                items(
                    count = avatars.size,
                    key = { index ->
                        avatars[index].id
                    }
                ) { index ->
                    ChangeAvatarItem(
                        avatars = avatars,
                        index = index,
                        onAvatarSelection = onAvatarSelection
                    )
                }
            }
            Spacer14V()
        }
    }
}

@PreviewLightDark
@Composable
fun ChangeAvatarDialogPreview() {
    DordaNixTheme {

    }
}

/**
 * One avatar of the dialog's row; the click hands the avatar's id to onAvatarSelection.
 */
@Composable
private fun ChangeAvatarItem(
    avatars: List<AvatarFromCollection>,
    index: Int,
    onAvatarSelection: (Int) -> Unit
) {
    // The index comes from the items range, which covers 0 until avatars.size, so this lookup
    // stays in bounds for the list that was passed in.
    val item = avatars[index]
    // The callback object is kept across recompositions while both the lambda and the item stay
    // equal; a new lambda or a changed item creates a new one.
    val onClick = remember(onAvatarSelection, item) { AvatarSelectionCallback(onAvatarSelection, item) }
    // Only the picture and rarity are passed for display; the item's id reaches the selection
    // callback only through onClick.
    AvatarFromCollection(onClick = onClick, pic = item.pic, rarity = item.rarity)
}
