/*
 * Shows a sticker image that Coil loads from pic, 64 dp square with rounded corners, and on a tap
 * shows a short Snackbar with its description.
 */
package app.dordanix

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.google.android.material.snackbar.Snackbar

/** A sticker of a profile: its picture; a tap shows its description. */
@Composable
fun StickerItem(pic: String, description: String, activity: Activity) {
    AsyncImage(
        model = pic,
        contentDescription = description,
        modifier = Modifier
            .size(64.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                // android.R.id.content is the activity's content frame, so the Snackbar appears
                // over whatever the activity shows. Because clip comes before clickable, the press
                // ripple keeps the rounded shape.
                Snackbar.make(activity.findViewById(android.R.id.content), description, Snackbar.LENGTH_SHORT).show()
            }
    )
}
