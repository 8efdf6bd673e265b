/*
 * Fills a RecyclerView with ranked users taken from a list of TopObject, using a view-binding
 * layout per row. onBindViewHolder hands the position to the holder's bind, which reads the list
 * entry at that index and sets name, secondary text, online mark, round avatar, premium styling
 * and a reward label. Apart from the constructor's list, current user id and reward amount, the
 * adapter keeps no state. Tapping a row opens ProfileView2 with the row's id, except on the
 * current user's own row.
 */
package app.elsavel.adapters

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.elsavel.ProfileView2
import app.elsavel.R
import app.elsavel.databinding.TopListTypeItemBinding
import app.elsavel.objects.TopObject
import app.elsavel.startAnimationClick
import app.elsavel.visible
import coil.load
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Rows are read from tags by index and counted by its size, and userId marks which entry belongs
 * to the current user.
 */
class TopListTypeAdapter(
    private val tags: ArrayList<TopObject>,
    private val userId: String,
    private val reward: Int
) :
    RecyclerView.Adapter<TopListTypeAdapter.UserInTopListHolder>() {

    inner class UserInTopListHolder(val binding: TopListTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val data = tags[position]
            // On the current user's own row, a string resource is shown in place of the stored
            // name.
            binding.name2.text = if (data.id == userId) binding.root.context.getString(R.string.elsavel_s71) else data.name

            visible(binding.userInTopListOnline, data.online)
            binding.text2.text = data.text
            // The avatar is loaded through Coil from a coroutine on the main dispatcher, with a
            // crossfade and a circular crop.
            CoroutineScope(Dispatchers.Main).launch() {
                binding.userInTopListPic.load(data.image) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }
            }
            // Every row shows the same constructor value, so reward 50 gives "+50 🍊" on each line.
            binding.topListReward.text = "+$reward 🍊"

            // The click animation runs on every row, but only rows of other users start the
            // profile screen.
            binding.allCard2.setOnClickListener {
                startAnimationClick(it)
                if (userId != data.id)
                    binding.root.context.startActivity(
                        Intent(
                            binding.root.context,
                            ProfileView2::class.java
                        ).putExtra("profile_id", data.id)
                    )
            }
            // A premium value above zero shows the badge and the extra-bold font, while zero or a
            // negative value hides the badge and uses SANS_SERIF.
            visible(binding.columnTopPremium, data.premium > 0)
            binding.name2.typeface =
                if (data.premium > 0) ResourcesCompat.getFont(
                    binding.root.context,
                    R.font.inter_extrabold
                ) else
                    Typeface.SANS_SERIF

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserInTopListHolder {
        val binding = TopListTypeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return UserInTopListHolder(binding)
    }

    override fun onBindViewHolder(holder: UserInTopListHolder, position: Int) {
        // Binding runs inside this call, so bind reads tags at the position being bound.
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return tags.size
    }

}
