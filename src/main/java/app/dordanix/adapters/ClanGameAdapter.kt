/*
 * Shows a ranked list of clan game orders, each row numbered from 1 with the clan's name, stars,
 * picture and premium marker. Only the first three rows get a reward share, looked up by position
 * in REWARD_PART and formatted through a string resource, and they use a different text color from
 * the rest. Tapping a row passes the clan id, as a string, to the callback.
 */
package app.dordanix.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.ClanListInterface
import app.dordanix.R
import app.dordanix.databinding.ItemClanBinding
import app.dordanix.margin
import app.dordanix.objects.ClanGameOrder
import app.dordanix.startAnimationClick
import app.dordanix.visible
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClanGameAdapter(
    private val objects: ArrayList<ClanGameOrder>,
    private val callback: ClanListInterface
) : RecyclerView.Adapter<ClanGameAdapter.ViewHolder>(){

    private companion object {
        /**
         * Indexed by zero-based row position: row 1 shows 50, row 2 shows 35 and row 3 shows 15;
         * only indexes below 3 are read.
         */
        val REWARD_PART = listOf(50, 35, 15, 0, 0)
    }

    inner class ViewHolder(private val binding: ItemClanBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) = with(binding) {

            // The order is read from the list on each bind, so the row reflects the list at bind
            // time.
            val data = objects[position]

            itemClanLay.margin(top = if (position != 0) 7f else 0f)

            itemClanLay.setOnClickListener {
                it.startAnimationClick()
                callback.openClan(data.id.toString())
            }

            // Rank is position plus one, so the item at index 0 reads "1. name".
            itemClanName.text = "${position + 1}. ${data.name}"
            itemClanTrophy.text = "${data.stars} \u2b50\ufe0f"
            itemClanTrophy.typeface = Typeface.DEFAULT_BOLD
            itemClanMembers.text = "${data.rewardPart} %"

            // Queued from the main dispatcher; enqueue returns immediately and Coil sets the
            // picture with a crossfade when it is ready.
            CoroutineScope(Dispatchers.Main).launch {
                val loader = SingletonImageLoader.get(itemClanPic.context)
                val request = ImageRequest.Builder(itemClanPic.context)
                    .data(data.pic)
                    .target(itemClanPic)
                    .crossfade(true)
                    .build()
                loader.enqueue(request)
            }

            itemClanPremium visible data.isPremium
            itemClanBoostText visible false
            // For positions 0 to 2 the text comes from the string resource with that row's share;
            // every later row gets the fixed 0% text, replacing the rewardPart text set above.
            itemClanMembers.text = if (position < 3)
                root.context.getString(
                    R.string.pavloffme_698,
                    REWARD_PART[position]
                )
            else "0%  "
            // The color follows the same cutoff at position 3: RefsText for the top three rows and
            // likeColor for the rest.
            itemClanMembers.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (position < 3) R.color.RefsText else R.color.likeColor
                )
            )
            itemClanMembers.error = if (position >= 3) "" else null

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemClanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = objects.size
}
