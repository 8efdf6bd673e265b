/*
 * Draws a horizontally scrolling row of news thumbnails from the view model's list, and tapping a
 * thumbnail opens that item's link.
 */
package app.elsavel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun NewsRow(general: General) {
    Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        // spacedBy puts 7dp between neighbouring items, so the zero-width spacers at both ends add
        // a 7dp margin before the first image and after the last.
        LazyRow(modifier = Modifier.padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(7.dp)) {
            item {
                Spacer(Modifier.width(0.dp))
            }

            val newsList = general.vm.newsList
            // One entry per news item, read by index from the list captured above; a null content
            // type puts every image in the same reuse pool.
            items(newsList.size, contentType = { null }) {
                val newsObject = newsList[it]
                AsyncImage(
                    model = newsObject.imageLink,
                    contentDescription = null,
                    modifier = Modifier
                        .bounceClick()
                        .size(68.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .clickable(
                            remember { MutableInteractionSource() },
                            null,
                        ) {
                            openLinkSafe(general.requireActivity(), newsObject.onClickLink) {}
                        }
                )
            }

            item {
                Spacer(Modifier.width(0.dp))
            }

        }
    }
}
