/*
 * Fills RecyclerView rows from a list of clan game members, one row per entry in objects.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder passes the position to
 * ViewHolder.bind, which reads the member from the shared list and sets the picture, name, stars,
 * typeface, badges, margins and tap handler. The uid passed in marks the current user's row: it
 * shows a string resource instead of the name, and tapping it does not open a profile.
 */
package app.dordanix.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.dordanix.ClanMemberInterface
import app.dordanix.R
import app.dordanix.databinding.ItemClanWarResultUserBinding
import app.dordanix.margin
import app.dordanix.objects.ClanGameMember
import app.dordanix.startAnimationClick
import app.dordanix.visible

import coil3.load
import coil3.request.crossfade
import coil3.request.transformations
import coil3.transform.CircleCropTransformation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClanGameUserAdapter (private val objects: ArrayList<ClanGameMember>,
                           private val uid: String,
                           private val premiumTypeface: Typeface,
                           private val commonTypeface: Typeface,
                           private val callback: ClanMemberInterface): RecyclerView.Adapter<ClanGameUserAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemClanWarResultUserBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = objects[position]
            // The picture is loaded in a coroutine on the main dispatcher, circle-cropped and
            // crossfaded in.
            CoroutineScope(Dispatchers.Main).launch {
                binding.clanWarResultPic.load(item.pic) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }
            }
            // When the member's id equals uid, a string resource replaces the member's name.
            binding.clanWarResultUserName.text = if (item.id != uid) item.name else binding.root.context.resources.getString(R.string.elsavel_s71)
            // The reward view is hidden on every row this adapter binds.
            binding.clanWarResultUserReward.visible(false)
            binding.clanWarResultUserStars.text = "${item.stars}" + " ⭐️"
            binding.clanWarResultUserName.typeface = if (item.isPremium) premiumTypeface else commonTypeface
            binding.clanWarResultUserPremiumStar.visible(item.isPremium)
            binding.clanWarResultUserOnline.visible(item.isOnline)
            // The first row gets a start margin of 16 and the others 7, and only the last row gets
            // an end margin of 17. With three items, position 0 gets start 16 and end 0, and
            // position 2 gets start 7 and end 17. A single item gets both 16 and 17.
            binding.clanWarResultUserLay.margin(start = if (position != 0) 7f else 16f, end = if (position == objects.size - 1) 17f else 0f)
            binding.clanWarResultUserLay.setOnClickListener {
                it.startAnimationClick()
                // Tapping the current user's own row only plays the click animation.
                if (uid != item.id) callback.openProfile(item.id)
            }
        }

    }



    override fun onCreateViewHolder (parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemClanWarResultUserBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder (holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return objects.size
    }


}
