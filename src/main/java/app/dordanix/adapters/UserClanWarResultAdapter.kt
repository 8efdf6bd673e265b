/*
 * Shows the per-user results of a clan war as a list of cards, each with a picture, name, cash and
 * keys reward, stars, premium mark and online marker. The caller supplies both typefaces, the
 * current user's uid and a ClanMemberInterface. The bind method styles each card from its
 * UserClanWarResult, sets wider outer margins on the first and last cards, and routes taps on
 * other users' cards to callback.openProfile. Binding runs directly in onBindViewHolder, and only
 * the picture load is launched on the main dispatcher.
 */
package app.dordanix.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.ClanMemberInterface
import app.dordanix.R
import app.dordanix.UserClanWarResult
import app.dordanix.databinding.ItemClanWarResultUserBinding
import app.dordanix.imageCircle
import app.dordanix.margin
import app.dordanix.startAnimationClick
import app.dordanix.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserClanWarResultAdapter(private val objects: ArrayList<UserClanWarResult>,
                               private val premiumTypeface : Typeface,
                               private val commonTypeface : Typeface,
                               private val uid : String,
                               private val callback: ClanMemberInterface) : RecyclerView.Adapter<UserClanWarResultAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemClanWarResultUserBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val result = objects[position]
            CoroutineScope(Dispatchers.Main).launch { binding.clanWarResultPic.imageCircle(result.pic) }
            // The current user's row (id equals uid) shows a string resource instead of its own
            // name.
            binding.clanWarResultUserName.text = if(result.id != uid) result.name else binding.root.context.getString(R.string.elsavel_s71)
            binding.clanWarResultUserReward.text = "+ ${result.cash} \uD83C\uDF4A, ${result.keys} \uD83D\uDD11"
            binding.clanWarResultUserStars.text = "${result.stars} ⭐️"

            // The premium flag picks the premium typeface over the common one and also shows the
            // premium star.
            binding.clanWarResultUserName.typeface = if(result.isPremium) premiumTypeface else commonTypeface
            binding.clanWarResultUserPremiumStar.visible(result.isPremium)

            binding.clanWarResultUserOnline.visible(result.isOnline)

            // With three items, position 0 gets start 17 and end 0, position 1 gets start 7 and
            // end 0, and position 2 gets start 7 and end 17. A single item gets 17 on both sides.
            binding.clanWarResultUserLay.margin(start = if(position == 0) 17f else 7f, end = if(position == objects.size-1) 17f else 0f)

            // A tap on the current user's own card plays only the click animation. Any other card
            // passes its id to openProfile.
            binding.clanWarResultUserLay.setOnClickListener {
                it.startAnimationClick()
                if(uid != result.id){
                    callback.openProfile(result.id)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemClanWarResultUserBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count comes from objects, and the last-card margin also uses objects.size, so both
        // must read the same list.
        return objects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

}
