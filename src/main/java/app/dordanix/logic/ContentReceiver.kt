package app.dordanix.logic

import android.view.View
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnReceiveContentListener
import app.dordanix.GlobalChatContentReceiverListener

class ContentReceiver(
    private val callbacks: GlobalChatContentReceiverListener
) : OnReceiveContentListener {

    companion object {
        val MIME_TYPES = arrayOf("image/*")
    }

    override fun onReceiveContent(view: View, payload: ContentInfoCompat): ContentInfoCompat? {
        // Splits items with a content URI from all others; the result is a pair of
        // ContentInfoCompat?, and either side is null when it holds no items.
        val split = payload.partition { item -> item.uri != null }
        val uriContent = split.first
        val remaining = split.second

        // Only the first URI item is passed on. If none exists, or the callback throws, the items
        // without a URI are still returned to the view.
        try {
            // the content URI lives in the clip item; linkUri is only an optional source link
            callbacks.onImageContentReceive(uriContent!!.clip.getItemAt(0).uri)
        } catch (_: Exception) { return remaining }

        // Items without a URI go back to the view's default handling.
        return remaining
    }
}
