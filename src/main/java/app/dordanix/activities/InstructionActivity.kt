/*
 * Screen listing instruction topics. The view model's topic LiveData fills a vertical
 * RecyclerView, and the one exit button closes the screen.
 */
package app.dordanix.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.R
import app.dordanix.adapters.InstructionTopicAdapter
import app.dordanix.databinding.ActivityInstructionBinding
import app.dordanix.models.InstructionActivityModel
import app.dordanix.setDefaultAnimationList
import app.dordanix.startAnimationClick
import app.dordanix.logic.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class InstructionActivity : Hilt_InstructionActivity(), View.OnClickListener {

    private lateinit var binding: ActivityInstructionBinding
    private val vm: InstructionActivityModel by viewModels<InstructionActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstructionBinding.inflate(layoutInflater)
        // The layout manager and click listener are set before the observer can attach an adapter.
        views()
        subscribe()
        setContentView(binding.root)
    }

    private fun views() {
        binding.instructionTopicList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        listOf(
            binding.exitFromInstruction
        ).forEach { it.setOnClickListener(this) }
    }

    private fun subscribe() {
        // Each emission replaces the whole adapter and replays the list animation, and it is
        // delivered only while this activity's lifecycle is active.
        vm.topicListLive.observe(this) {
            binding.instructionTopicList.adapter = InstructionTopicAdapter(it, this)
            binding.instructionTopicList.setDefaultAnimationList(this)
        }
    }

    /**
     * The click animation runs for every view routed here, but only the exit button has an action.
     */
    override fun onClick(view: View) {
        view.startAnimationClick()
        when(view.id) {
            R.id.exitFromInstruction -> finish()
        }
    }
}
