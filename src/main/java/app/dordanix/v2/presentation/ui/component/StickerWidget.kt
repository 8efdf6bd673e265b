/*
 * Shows a horizontal row of profile stickers, and tapping one swaps the row for a detail card with
 * that sticker's image and description. Tapping the card swaps back. Two remembered values drive
 * this: a flag that picks which view AnimatedContent shows, and the index of the tapped sticker.
 * The row item and the card image use the same shared-element key built from that index, so
 * SharedTransitionLayout moves the picture between the row and the card.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dordanix.v2.domain.model.ProfileSticker as ProfileStickerModel
import coil3.compose.AsyncImage

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun StickerWidget(
    items: List<ProfileStickerModel>,
) {
    // This state is held outside AnimatedContent, so the row's scroll position survives while the
    // detail card replaces it, and the row reopens where it was left.
    val listState = rememberLazyListState()


    var showStickerDetails by remember {
        mutableStateOf(false)
    }

    // Starts at 0 and is read only in the detail branch, which opens only after a row click has
    // set it.
    var selectedIndex by remember {
        mutableIntStateOf(0)
    }
    // animateContentSize smooths the height change between the short row and the taller card
    // during the swap.
    SharedTransitionLayout (
        modifier = Modifier
                .animateContentSize(),
    ) {
        AnimatedContent(
            targetState = showStickerDetails
        ) { target ->
            when (target) {
                // The detail card, where a tap anywhere on the GlassRow clears the flag and brings
                // back the row.
                true -> {
                    GlassRow(
                        modifier = Modifier
                            .padding(horizontal = 17.dp)
                            .fillMaxWidth(),
                        onClick = {
                            showStickerDetails = false
                        }
                    ) {
                        // Shares its key with the list item so the sticker animates between both views
                        AsyncImage(
                            model = items[selectedIndex].pic,
                            contentDescription = null,
                            modifier = Modifier.size(100.dp).sharedElement(
                                sharedContentState = rememberSharedContentState(key = "sticker_$selectedIndex"),
                                animatedVisibilityScope = this@AnimatedContent,
                            )
                        )
                        Spacer14H()
                        TextForTitleInButton(
                            text = items[selectedIndex].description,
                        )
                    }
                }

                false -> {
                    // The row is built from listState, so it comes back with the scroll offset it
                    // had when the card opened.
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = 17.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        state = listState
                    ) {
                        // Keys follow list position, not sticker identity: tapping the third
                        // sticker stores index 2, so "sticker_2" links that row item to the card
                        // image.
                        itemsIndexed(items = items)
                        { index, it ->


                            ProfileSticker(
                                modifier = Modifier
                                    .animateItem()
                                    .sharedElement(
                                        sharedContentState = rememberSharedContentState(key = "sticker_$index"),
                                        animatedVisibilityScope = this@AnimatedContent,
                                    ),
                                data = it,
                                onClick = {
                                    selectedIndex = index
                                    showStickerDetails = true
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
