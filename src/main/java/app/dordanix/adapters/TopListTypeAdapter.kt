/*
 * Fills a RecyclerView list with one row per TopObject in tags, showing its name, online marker,
 * text, round picture, a reward line and premium styling. onCreateViewHolder inflates a
 * TopListTypeItemBinding, and onBindViewHolder passes the position to the holder's bind, which
 * reads tags at that index. Every row shows the same reward value from the constructor. The row
 * whose id equals userId shows a string resource in place of its name.
 */
package app.dordanix.adapters

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.R
import app.dordanix.databinding.TopListTypeItemBinding
import app.dordanix.imageCircle
import app.dordanix.objects.TopObject
import app.dordanix.startAnimationClick
import app.dordanix.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TopListTypeAdapter(
    private val tags : ArrayList<TopObject>,
    private val userId: String,
    private val reward: Int) : RecyclerView.Adapter<TopListTypeAdapter.UserInTopListHolder>() {

    inner class UserInTopListHolder(val binding: TopListTypeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ClickableViewAccessibility")
        fun bind(position: Int){

            // The position is looked up in tags only when bind runs, so it must still be a valid
            // index for the list at that moment.
            val frName = tags[position]

            binding.name2.text = if(userId == frName.id){
                binding.root.context.getString(R.string.elsavel_s71)
            } else frName.name

            binding.userInTopListOnline.visible(frName.online)

            binding.text2.text = frName.text

            CoroutineScope(Dispatchers.Main).launch {
                binding.userInTopListPic.imageCircle(frName.image)
            }

            // Only the number changes between adapters; within one adapter every row shows the
            // same reward.
            binding.topListReward.text = "+$reward \uD83C\uDF4A"

            binding.allCard2.setOnClickListener {
                it.startAnimationClick()
                if(userId == frName.id){

                } else {

                }
            }

            // A premium value above zero sets both the premium column and the bold font, so
            // premium 0 gives SANS_SERIF and premium 2 gives inter_extrabold.
            binding.columnTopPremium.visible(frName.premium > 0)

            binding.name2.typeface = if(frName.premium > 0){
                ResourcesCompat.getFont(binding.root.context,R.font.inter_extrabold)
            } else Typeface.SANS_SERIF
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserInTopListHolder {
        val binding = TopListTypeItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return UserInTopListHolder(binding)
    }

    override fun onBindViewHolder(holder: UserInTopListHolder, position: Int) {
        // A launch on Dispatchers.Main is posted to the main thread, so the row is filled in a
        // later main-thread turn rather than inside this call.
        CoroutineScope(Dispatchers.Main).launch {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return tags.size
    }

}
