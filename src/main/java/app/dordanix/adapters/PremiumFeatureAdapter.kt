/*
 * Lists premium features in a RecyclerView, filling the shared feature row layout with an icon, a
 * title and a text from each PremiumFeature. Unlike the monetization list, the title is shown, and
 * the icon tint comes from a colour resource the caller passes in.
 */
package app.dordanix.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.PremiumFeature
import app.dordanix.databinding.PremiumFeatureItemBinding

/**
 * tintColor is a colour resource id, not a colour value; each bind turns it into a colour through
 * the row's context.
 */
class PremiumFeatureAdapter(private val objects: ArrayList<PremiumFeature>, @ColorRes private val tintColor: Int) :
    RecyclerView.Adapter<PremiumFeatureAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: PremiumFeatureItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = objects[position]
            binding.apply {
                premiumFeaturePic.setImageResource(item.pic)
                premiumFeaturePic.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(root.context, tintColor))
                // title and text are assigned as values directly rather than resolved as resource
                // ids, unlike pic.
                premiumFeatureTitle.text = item.title
                premiumFeatureText.text = item.text
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PremiumFeatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(position)

    override fun getItemCount(): Int = objects.size
}
