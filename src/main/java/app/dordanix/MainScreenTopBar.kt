/*
 * Draws a Material 3 top app bar whose title is always the one string resource, whichever screen
 * hosts it.
 */
package app.dordanix

import android.app.Activity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The top bar of the older Compose screens: back (finishes the activity) and the screen's title. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun mainScreenTopBar(scrollBehavior: TopAppBarScrollBehavior, activity: Activity) {
    // The scroll behavior only takes effect when the caller also connects its
    // nestedScrollConnection to the scrolling content.
    TopAppBar(
        title = { Text(stringResource(R.string.legacy_alerts_history)) },
        navigationIcon = {
            IconButton(onClick = { activity.finish() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        },
        scrollBehavior = scrollBehavior
    )
}
