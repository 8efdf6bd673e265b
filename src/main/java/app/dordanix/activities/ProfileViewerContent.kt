/*
 * Compose helpers for the profile viewer activity. Each reads the lists on the activity's view
 * model and passes one entry to a shared item composable.
 */
package app.dordanix.activities

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.dordanix.PartnerStatItem
import app.dordanix.StickerItem

/** The compose part of the profile viewer: the stickers row and the partner stats row. */
@Composable
internal fun ViewsContent(activity: ProfileViewerActivity) {
    Column {
        // An empty list leaves its row out entirely; when both lists are empty the Column draws
        // nothing.
        if (activity.vm.mutableStickerLive.isNotEmpty()) activity.StickerLay()
        if (activity.vm.mutablePartnerStats.isNotEmpty()) activity.PartnerStats()
    }
}

/** One sticker of the row; an index outside the sticker list throws. */
@Composable
internal fun stickerItem(activity: ProfileViewerActivity, index: Int) {
    // pic and description are read at the same index, so both belong to one sticker.
    StickerItem(activity.vm.mutableStickerLive[index].pic, activity.vm.mutableStickerLive[index].description, activity)
}

/** One partner stat of the row; an index outside the stats throws. */
@Composable
internal fun partnerStatItem(activity: ProfileViewerActivity, index: Int) {
    PartnerStatItem(activity.vm.mutablePartnerStats[index].first, activity.vm.mutablePartnerStats[index].second)
}
