/*
 * Lets ItemTouchHelper detect right swipes on chat rows, turns each finished swipe into a reply
 * request by adapter position, and then redraws the row.
 */
package app.dordanix

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-to-reply on the chat list: a message swiped to the right asks the listener to reply to it
 * and springs back into place.
 */
class MessageSwipeController(
    private val context: Context,
    private val listener: GlobalChatReplyListener
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    /**
     * The drag flags are 0, so dragging never starts and reordering is refused.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // A row that is already removed or not yet laid out has no position, so its swipe is
        // dropped.
        if (position == RecyclerView.NO_POSITION) return
        listener.reply(position)
        // Rebinding the row puts the swiped-away view back in its place.
        viewHolder.bindingAdapter?.notifyItemChanged(position)
    }
}
