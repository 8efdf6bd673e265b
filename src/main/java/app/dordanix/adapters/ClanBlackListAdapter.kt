/*
 * Lists clan black-list members in a RecyclerView, each row showing the member's name, a circular
 * avatar, a premium star and an online marker. The adapter reads and changes the caller's list
 * directly. Tapping a row opens the member's profile through the callbacks. The delete button
 * removes the member from that list, reports the id through the same callbacks and animates the
 * row out.
 */
package app.dordanix.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.ClanBlackListMember
import app.dordanix.ClanMemberInterface
import app.dordanix.databinding.ItemClanBlackListBinding
import app.dordanix.margin
import app.dordanix.startAnimationClick
import app.dordanix.visible
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClanBlackListAdapter(
    private val objects: ArrayList<ClanBlackListMember>,
    private val premiumTypeface: Typeface,
    private val commonTypeface: Typeface,
    private val callbacks: ClanMemberInterface,
    private val dustCallback : (View) -> Unit
) : RecyclerView.Adapter<ClanBlackListAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemClanBlackListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(user: ClanBlackListMember, position: Int) = with(binding) {

            clanBLName.text = user.name
            // The image load is queued from the main dispatcher; enqueue returns at once and Coil
            // fills clanBLPic with a circle-cropped, crossfaded picture when it arrives.
            CoroutineScope(Dispatchers.Main).launch {
                val loader = SingletonImageLoader.get(clanBLPic.context)
                val request = ImageRequest.Builder(clanBLPic.context)
                    .data(user.pic)
                    .target(clanBLPic)
                    .crossfade(true)
                    .transformations(CircleCropTransformation())
                    .build()
                loader.enqueue(request)
            }
            // Any nonzero premium value counts as premium and drives both the star and the
            // typeface.
            clanBLPremiumStar visible (user.premium != 0)
            clanBLName.typeface = if (user.premium != 0) premiumTypeface else commonTypeface
            clanBLOnline visible user.online
            // Only the first row sits flush; every later row gets a 7f top gap.
            clanBLLayout.margin(top = if (position != 0) 7f else 0f)

            clanBLLayout.setOnClickListener { x ->
                x.startAnimationClick()
                callbacks.openProfile(user.id)
            }

            clanBLDelete.setOnClickListener { x ->
                x.startAnimationClick()
                // The index is looked up in the list rather than taken from the bound position,
                // because earlier removals shift positions; -1 means the member is already gone,
                // so a repeated tap does nothing.
                val index = objects.indexOf(user)
                if (index != -1) {
                    // dustCallback gets the row while it is still on screen; the list is shortened
                    // before notifyItemRemoved so the item count matches what RecyclerView
                    // expects.
                    dustCallback(root)
                    objects.removeAt(index)
                    callbacks.someActionWithUserId(user.id)
                    notifyItemRemoved(index)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemClanBlackListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = objects[position]
        holder.bind(user, position)
    }

    override fun getItemCount(): Int {
        return objects.size
    }
}
