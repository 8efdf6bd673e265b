/*
 * Shows a list of top users from TopObject entries in the top_item layout, each row with avatar,
 * name, optional secondary text, online mark and premium star. The holder looks up its views once,
 * and onBindViewHolder fills them for each position. The first and last rows get wider spacing
 * than the rest. isSecondTextEnabled hides the secondary text on every row. Tapping another user's
 * card plays the click animation and opens ProfileView2 with that user's id, while the current
 * user's card does nothing.
 */
package app.elsavel.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.elsavel.ProfileView2
import app.elsavel.R
import app.elsavel.margin
import app.elsavel.objects.TopObject
import app.elsavel.startAnimationClick
import app.elsavel.visible
import coil.load
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * tags supplies the rows by position, and UID marks the entry that belongs to the current user.
 */
class TopUsersAdapter(
    private val tags: ArrayList<TopObject>,
    val context: Context,
    private val UID: String,
    val activity: Activity,
    val isSecondTextEnabled: Boolean = true
) :
    RecyclerView.Adapter<TopUsersAdapter.ViewHolder>() {
    /**
     * The view references are found once when the holder is created and reused each time it is
     * bound.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.icon)
        val name: TextView = view.findViewById(R.id.name_)
        val text: TextView = view.findViewById(R.id.text_)
        val premiumStar: ImageView = view.findViewById(R.id.rawTopPremium)
        val online: ImageView = view.findViewById(R.id.userInTopOnline)
        val card: LinearLayout = view.findViewById(R.id.all_card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.top_item, parent, false)
        return ViewHolder(adapterLayout)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userFromTop = tags[position]
        holder.name.text = if (userFromTop.id == UID) context.getString(R.string.elsavel_s71) else userFromTop.name

        // For the margins, the first value is 17 at position 0 and 7 elsewhere, and right is 17
        // only at the last index. With three items, positions 0, 1 and 2 get 17/0, 7/0 and 7/17,
        // and a single item gets 17 on both sides.
        visible(holder.online, userFromTop.online)
        // Wider spacing before the first item and after the last one
        holder.card.margin(
            if (position == 0) 17f else 7f,
            right = if (position != tags.size - 1) 0f else 17f,
        )
        // When disabled, the text view is set to GONE, so it takes no space in the row.
        if(isSecondTextEnabled){
            holder.text.text = userFromTop.text
        }else{
            holder.text.visibility = View.GONE
        }
        CoroutineScope(Dispatchers.Main).launch() {
            holder.icon.load(userFromTop.image) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
        }
        // Unlike TopListTypeAdapter, the animation here also runs only for other users' cards.
        holder.card.setOnClickListener {
            if(UID != userFromTop.id) {
                startAnimationClick(it)
                context.startActivity(
                    Intent(
                        context,
                        ProfileView2::class.java
                    ).putExtra("profile_id", userFromTop.id)
                )
        }
        }
        // Any non-zero premium counts here, negatives included, whereas TopListTypeAdapter checks
        // for a value above zero.
        if (userFromTop.premium != 0) {
            visible(holder.premiumStar, true)
            holder.name.typeface = ResourcesCompat.getFont(context, R.font.inter_extrabold)
        } else {
            visible(holder.premiumStar, false)
            holder.name.typeface = Typeface.SANS_SERIF

        }
    }

    /**
     * The count follows tags, so the last-index margin check and the row count agree.
     */
    override fun getItemCount(): Int {
        return tags.size
    }
}
