/*
 * Lists monetization tips in a RecyclerView using the premium feature row layout. Each row shows a
 * string resource text and an icon tinted RefsText, and bind hides the layout's title view every
 * time.
 */
package app.dordanix.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.MonetizationAdvice
import app.dordanix.R
import app.dordanix.databinding.PremiumFeatureItemBinding
import app.dordanix.visible

class MonetizationAdviceAdapter(private val objects: ArrayList<MonetizationAdvice>) :
    RecyclerView.Adapter<MonetizationAdviceAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: PremiumFeatureItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Reads the item straight from objects by position; item.text is a string resource id
         * resolved through the row's context, and item.pic is a drawable resource id.
         */
        fun bind(position: Int) {
            val item = objects[position]
            binding.apply {
                premiumFeatureText.text = root.context.getString(item.text)
                premiumFeaturePic.setImageResource(item.pic)
                premiumFeatureTitle.visible(false)
                // The tint replaces the icon's own colours with RefsText and is reapplied on every
                // bind.
                premiumFeaturePic.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, R.color.RefsText))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(PremiumFeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(position)

    override fun getItemCount(): Int = objects.size
}
