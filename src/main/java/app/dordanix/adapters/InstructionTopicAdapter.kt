/*
 * Shows instruction topics as a tappable list in which each row displays a topic's text. Tapping a
 * row plays a click animation and opens InstructionViewActivity, passing that topic's id as the
 * "topicId" extra.
 */
package app.dordanix.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.dordanix.InstructionTopic
import app.dordanix.R
import app.dordanix.activities.InstructionViewActivity
import app.dordanix.startAnimationClick

class InstructionTopicAdapter(
    private val topics: ArrayList<InstructionTopic>,
    private val context: Context
) : RecyclerView.Adapter<InstructionTopicAdapter.ViewHolder>() {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        /**
         * The !! makes binding fail at once if the inflated item layout lacks this id, rather than
         * failing later on first use.
         */
        val lay = view.findViewById<LinearLayout>(R.id.instructionTopicLay)!!
        val text = view.findViewById<TextView>(R.id.instructionTopicText)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.instruction_topic_item,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val topic = topics[position]
        holder.apply {
            text.text = topic.text
            lay.apply {
                // The listener is set again on every bind, so a recycled row always opens the
                // topic it currently shows.
                setOnClickListener {
                    it.startAnimationClick()
                    // The adapter's context is named explicitly because inside lay.apply a bare
                    // `context` would resolve to the LinearLayout's own context.
                    this@InstructionTopicAdapter.context.startActivity(
                        Intent(this@InstructionTopicAdapter.context,InstructionViewActivity::class.java)
                            .putExtra("topicId",topic.topicId)
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return topics.size
    }
}
