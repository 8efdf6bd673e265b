/*
 * Shows clan members in a RecyclerView, one row per ClanMember in the objects list, and lets
 * callers add members, remove them or change their role while the list is on screen. Each mutating
 * method edits objects first and then sends the matching notify call, so RecyclerView rebinds only
 * the rows affected. Removals also run startDustEffect on the member's row view while that view is
 * still shown.
 */
package app.dordanix.adapters

import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.ClanMember
import app.dordanix.ClanMemberInterface
import app.dordanix.R
import app.dordanix.databinding.ItemClanMemberBinding
import app.dordanix.margin
import app.dordanix.startAnimationClick
import app.dordanix.visible
import coil3.load
import coil3.request.crossfade
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * permissions is indexed by ClanMember.permission to get the role label; uid marks the viewing
 * user, whose row shows youString and does not open a profile.
 */
class ClanMemberAdapter(private val objects: ArrayList<ClanMember> = ArrayList(), private val permissions: ArrayList<String>,
    private val callbacks: ClanMemberInterface, private val uid: String, private val youString: String, private val premiumTypeface: Typeface,
    private val commonTypeface: Typeface, private val startDustEffect: (View) -> Unit) : RecyclerView.Adapter<ClanMemberAdapter.ViewHolder>() {
    /**
     * Set once the adapter is attached; removals use it to find the on-screen row for the dust
     * effect, and the effect is skipped while it is null.
     */
    private var recyclerView: RecyclerView? = null

    inner class ViewHolder(private val binding: ItemClanMemberBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(user: ClanMember, position: Int) {
            val displayName = if (user.id != uid) user.name
            else youString
            binding.apply {
                clanMemberName.text = displayName
                // Обробка зображення користувача через Coil
                CoroutineScope(Dispatchers.Main).launch {
                    clanMemberPic.load(user.pic) {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                    }
                }
                root.context.apply {
                    // Any nonzero premium value counts as premium: the star is shown and the name
                    // switches to premiumTypeface.
                    clanMemberPremiumStar.visible(user.premium != 0)
                    clanMemberName.typeface = if (user.premium != 0) premiumTypeface else commonTypeface
                    clanMemberTrophy.text = user.trophy
                    // user.permission must be a valid index into permissions, e.g. 0 picks the
                    // first label.
                    clanMemberPermission.text = permissions[user.permission]
                    clanMemberOnline.visible(user.online)
                    clanMemberLayout.setOnClickListener {
                        it.startAnimationClick()
                        // The position passed to openProfile is the one captured when this row was
                        // bound.
                        if (uid != user.id) callbacks.openProfile(user, position)
                    }
                    if (user.stars != null) {
                        clanMemberStars.visible(true)
                        // For example, a stars value of 12 shows as "12 ⭐️"; a null value hides
                        // the label.
                        clanMemberStars.text = "${user.stars} ⭐️"
                    } else clanMemberStars.visible(false)

                    if (user.isNewMember) {
                        clanMemberNewStatus.visible(true)
                        // The new-member label uses the premium colour for premium members and
                        // RefsText for everyone else.
                        clanMemberNewStatus.setTextColor(ContextCompat.getColor(this, if (user.premium != 0) R.color.premiumAnimation1
                        else R.color.RefsText))
                    } else clanMemberNewStatus.visible(false)
                }
                // Only the first row has no top gap and every later row gets 7, which is why
                // removing index 0 rebinds the new first row.
                clanMemberLayout.margin(top = if (position != 0) 7f else 0f)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(ItemClanMemberBinding.inflate(
        LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(objects[position], position)
    }

    override fun getItemCount(): Int = objects.size

    /**
     * Removes the viewing user's own row; that member must be in the list, since indexOfFirst
     * gives -1 otherwise and removeAt(-1) throws.
     */
    fun removeUserFromList() {
        val indexToRemove = objects.indexOfFirst { it.id == uid }
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(indexToRemove)
        // The effect runs before removal so the row is still drawn; a null holder, as for an
        // off-screen row, skips it.
        viewHolder?.itemView?.let(startDustEffect)
        objects.removeAt(indexToRemove)
        notifyItemRemoved(indexToRemove)
        // Example: removing index 0 of three rows moves the old index 1 to 0, and this rebind
        // drops its top margin from 7 to 0.
        if (indexToRemove == 0) notifyItemChanged(0)
    }

    /**
     * Appends at the end, so only the new last index is announced and existing rows keep their
     * positions.
     */
    fun addUserToList(user: ClanMember) {
        objects.add(user)
        notifyItemInserted(objects.size - 1)
    }

    /**
     * Changes one member's role index and rebinds only that row; an unknown userId or an unchanged
     * permission does nothing.
     */
    fun promote(userId: String, newPermission: Int) {
        objects.find { it.id == userId }?.let { user ->
            if (user.permission != newPermission) {
                val index = objects.indexOf(user)
                user.permission = newPermission
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Same flow as removeUserFromList, but for whichever member has userId.
     */
    fun removeUserFromListById(userId: String) {
        val indexToRemove = objects.indexOfFirst { userId == it.id }
        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(indexToRemove)
        viewHolder?.itemView?.let(startDustEffect)
        objects.removeAt(indexToRemove)
        notifyItemRemoved(indexToRemove)
        if (indexToRemove == 0) notifyItemChanged(0)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        Log.e("vm", "recycler was")
    }
}
