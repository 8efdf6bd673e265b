/*
 * Three independent helpers shared by the screens: a click modifier that shows no press feedback,
 * a formatter that turns the server's timestamps into local display text, and a one-call picture
 * download. None keeps state between calls; each builds its interaction source, parser or request
 * when it runs.
 */
package app.dordanix

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

// An interaction source that never reports presses or focus, so clickable views draw no ripple
class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()
    override suspend fun emit(interaction: Interaction) {}
    /**
     * Every emit is reported as accepted, so the caller sees success while the event is simply
     * dropped.
     */
    override fun tryEmit(interaction: Interaction) = true
}

fun Modifier.clickableWithoutRipple(onClick: () -> Unit = {}): Modifier = composed {
    clickable(
        interactionSource = remember { NoRippleInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

// Server times come as "yyyy-MM-dd HH:mm:ss" in UTC: today's show the time only, older ones the
// date and time, both in the device's zone and format; anything else is shown as it came.
fun Context.formatPostDate(time: String): String {
    // A new parser per call, because SimpleDateFormat holds mutable parse state that should not be
    // shared between threads. Locale.US keeps the pattern's digits and fields fixed whatever the
    // device locale is.
    val server = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    // A string that does not start with the pattern throws ParseException, which is caught here;
    // for example "yesterday" comes back unchanged.
    val date = runCatching { server.parse(time) }.getOrNull() ?: return time
    val timeFormat = android.text.format.DateFormat.getTimeFormat(this)
    val then = Calendar.getInstance().apply { this.time = date }
    val now = Calendar.getInstance()
    // Calendar.getInstance uses the device's zone, so "today" means the same local calendar day,
    // not the same UTC day. A time that is late yesterday in UTC can count as today once shifted.
    return if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR))
        timeFormat.format(date)
    else DateFormat.getDateInstance(DateFormat.SHORT).format(date) + " " + timeFormat.format(date)
}

// Saves the picture at url to the device's Pictures folder through the system's download manager
fun downloadImage(context: Context, url: String) {
    val uri = Uri.parse(url)
    val request = DownloadManager.Request(uri)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, uri.lastPathSegment ?: "image.jpg")
    context.getSystemService(DownloadManager::class.java).enqueue(request)
}
