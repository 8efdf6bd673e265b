/*
 * Holds top-level composable lambdas that render OGPostView with fixed data inside a Scaffold.
 * ogPostPreview passes ogPostContent to Scaffold as its content slot, so Scaffold supplies the
 * PaddingValues. ogPostContent ignores those values and applies a fixed 17.dp padding instead.
 * moreVertIcon is a separate 20.dp icon with no content description.
 */
package app.dordanix.v2.presentation.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dordanix.R
import app.dordanix.v2.domain.model.OGPost
import app.dordanix.v2.domain.model.UserTop

internal val moreVertIcon: @Composable () -> Unit =
    { Icon(painter = painterResource(R.drawable.more_vert), contentDescription = null, modifier = Modifier.size(20.dp)) }

/**
 * The view and like counts (100 and 54) and isLiked are fixed in the model, and isEditable and
 * isPreview are both passed as true.
 */
internal val ogPostContent: @Composable (PaddingValues) -> Unit = @Composable { paddingValues ->
        OGPostView(
            modifier = Modifier.padding(17.dp),
            data = OGPost(
                id = 1,
                text = "Some post with looong text",
                pic = "https://cdn.app.example/upload/1766772330455.jpg",
                user = UserTop(id = 1, isOG = true, isVerify = true, nick = "Alex", pavloffme = "", avatar = "https://cdn.app.example/method/app_vpn.png"),
                countViews = 100,
                countLikes = 54,
                addedDateTime = "2026-01-03'T'00:24:04",
                isLiked = true
            ),
            isEditable = true,
            isPreview = true
        )
    }

internal val ogPostPreview: @Composable () -> Unit = {
    Scaffold(content = ogPostContent)
}
