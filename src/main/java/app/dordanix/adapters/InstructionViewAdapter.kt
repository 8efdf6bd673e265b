/*
 * Renders an instruction article as a mixed list of text rows and picture rows. getItemViewType
 * returns a layout resource id, which onCreateViewHolder both inflates and uses to choose between
 * PicHolder and TextHolder. onBindViewHolder then fills the holder according to its class, loading
 * images with Coil or styling text by the item's type.
 */
package app.dordanix.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.dordanix.InstructionView
import app.dordanix.R

import coil3.load
import coil3.request.crossfade

class InstructionViewAdapter(
    private val objects: ArrayList<InstructionView>,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class TextHolder(view: View) : RecyclerView.ViewHolder(view){
        val text = view.findViewById<TextView>(R.id.instructionViewText)!!
    }

    inner class PicHolder(view: View) : RecyclerView.ViewHolder(view){
        val pic = view.findViewById<ImageView>(R.id.instructionViewPic)!!
        val additionalInfo: TextView = view.findViewById(R.id.instructionViewAdditionalText)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout id from getItemViewType, so one comparison picks the holder class
        // and the same id is inflated.
        if(viewType == R.layout.instruction_view_pic_item){
           return PicHolder(
               inflater.inflate(viewType,parent,false)
            )
        }
        return TextHolder(
            inflater.inflate(viewType,parent,false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewObject = objects[position]
        if(holder is PicHolder){
            // For picture items the text holds the image address
            holder.pic.load(viewObject.text){
                // The loaded image fades in rather than appearing abruptly.
                crossfade(true)
            }
            holder.additionalInfo.text = viewObject.additionalText
        }else if(holder is TextHolder){
            holder.text.text = viewObject.text
            // Every branch sets both typeface and size because holders are recycled, so a plain
            // row reusing a former title's holder would otherwise stay bold at 25sp.
            when(viewObject.type){
                "title" -> {
                    holder.text.typeface = Typeface.DEFAULT_BOLD
                    holder.text.textSize = 25f
                }
                "subtitle" -> {
                    holder.text.typeface = Typeface.DEFAULT_BOLD
                    holder.text.textSize = 19f
                }
                "html" -> {
                    // This replaces the raw text set above with parsed HTML, so the markup shows
                    // as styled text instead of tags.
                    holder.text.text = Html.fromHtml(viewObject.text, Html.FROM_HTML_MODE_COMPACT)
                    holder.text.typeface = Typeface.DEFAULT
                    holder.text.textSize = 16f
                }
                else -> {
                    holder.text.typeface = Typeface.DEFAULT
                    holder.text.textSize = 16f
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * Any type other than exactly "pic" gets the text layout, including "title", "subtitle",
     * "html" and unknown values, which then fall to the default 16sp style.
     */
    override fun getItemViewType(position: Int): Int {
        val item = objects[position]
        return if(item.type == "pic"){
            R.layout.instruction_view_pic_item
        } else{
            R.layout.instruction_view_text_item
        }
    }
}
