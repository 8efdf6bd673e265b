/*
 * Fills RecyclerView rows from a list of clans, styling premium and boosted clans differently.
 * onCreateViewHolder inflates ItemClanBinding, and onBindViewHolder passes the position to
 * ClanHolder.bind. Bind reads the clan from objects and, for the top gap, also the clan before it.
 * Taps report the row position, not the clan itself, to ClanListInterface.openClan. membersString
 * is appended after the member count.
 */
package app.dordanix.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.dordanix.Clan
import app.dordanix.ClanListInterface
import app.dordanix.R
import app.dordanix.databinding.ItemClanBinding
import app.dordanix.margin
import app.dordanix.startAnimationClick
import app.dordanix.visible

import coil3.load
import coil3.request.crossfade

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClanListAdapter (private val objects: ArrayList<Clan>,
                       private val clanInterface: ClanListInterface,
                       private val membersString: String): RecyclerView.Adapter<ClanListAdapter.ClanHolder>(){

    inner class ClanHolder(private val binding: ItemClanBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = objects[position]
            // The first row gets no top margin. The gap is 14 when the previous clan has premium
            // != 0 and this one has premium 0 and is not boosted, or when the previous clan is
            // boosted and this one is not. Otherwise it is 7. For example, a boosted clan followed
            // by an unboosted one gives 14.
            binding.itemClanLay.margin(top = if (position != 0 && ((objects[position - 1].premium != 0 && item.premium == 0 && !item.boosted) || (objects[position - 1].boosted && !item.boosted))) 14f else if (position != 0) 7f else 0f)
            CoroutineScope(Dispatchers.Main).launch {
                binding.itemClanPic.load(item.pic) {
                    crossfade(true)
                }
            }
            binding.itemClanName.text = item.name
            // 2,500,000 shows as "2.50m" (String.format uses the default locale's decimal
            // separator). 45,678 shows as "45k" because integer division truncates, and 999 stays
            // "999".
            binding.itemClanTrophy.text = if (item.trophy >= 1000000) String.format("%.2f", item.trophy.toDouble() / 1000000) + "m 🏆" else if (item.trophy >= 1000) "${item.trophy / 1000}k 🏆" else "${item.trophy} 🏆"
            // Capacity is 150 when premium != 0 and 75 otherwise, so this reads like "42/150"
            // followed by membersString.
            binding.itemClanMembers.text = "${item.members}/${if (item.premium != 0) "150" else "75"} $membersString"
            binding.itemClanLay.setOnClickListener {
                it.startAnimationClick()
                clanInterface.openClan(position)
            }
            // Styling uses isPremium, while capacity and margins use the premium number.
            if (item.isPremium) {
                // Falls back to SANS_SERIF if the bundled font cannot be loaded.
                binding.itemClanName.typeface = ResourcesCompat.getFont(binding.root.context, R.font.inter_extrabold) ?: Typeface.SANS_SERIF
                binding.itemClanName.textSize = 14f
                binding.itemClanPremium.visible(true)
            } else {
                binding.itemClanName.typeface = Typeface.SANS_SERIF
                binding.itemClanName.textSize = 16f
                binding.itemClanPremium.visible(false)
            }
            binding.itemClanBoostText.visible(item.boosted)
        }

    }

    override fun onCreateViewHolder (parent: ViewGroup, viewType: Int): ClanHolder {
        return ClanHolder(ItemClanBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder (holder: ClanHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return objects.size
    }

}
