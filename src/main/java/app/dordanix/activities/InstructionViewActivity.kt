/*
 * Shows one instruction article. The topic ID from the launching intent goes to the view model,
 * whose item LiveData fills a vertical RecyclerView, and without a "topicId" extra the screen
 * finishes at once.
 */
package app.dordanix.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.R
import app.dordanix.adapters.InstructionViewAdapter
import app.dordanix.databinding.ActivityInstructionViewBinding
import app.dordanix.models.InstructionViewActivityModel
import app.dordanix.setDefaultAnimationList
import app.dordanix.startAnimationClick
import app.dordanix.logic.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class InstructionViewActivity : Hilt_InstructionViewActivity(), View.OnClickListener {

    private lateinit var binding: ActivityInstructionViewBinding
    private val vm: InstructionViewActivityModel by viewModels<InstructionViewActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstructionViewBinding.inflate(layoutInflater)
        if (intent.hasExtra("topicId")) {
            views()
            subscribe()
            // If the extra exists but holds no string, "1" is requested instead.
            vm.getArticle(intent.getStringExtra("topicId") ?: "1")
        } else finish()
        // Runs on both paths, so the layout is set even after finish has been called.
        setContentView(binding.root)
    }

    private fun views() {
        listOf(
            binding.exitFromInstructionView
        ).forEach { it.setOnClickListener(this) }

        binding.instructionArticle.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    private fun subscribe() {
        // Each new list builds a fresh adapter and replays the list animation.
        vm.itemListLive.observe(this) {
            binding.instructionArticle.adapter = InstructionViewAdapter(it, this)
            binding.instructionArticle.setDefaultAnimationList(this)
        }
    }

    /**
     * Every routed click animates, and only the exit button finishes the screen.
     */
    override fun onClick(view: View) {
        view.startAnimationClick()
        when(view.id) {
            R.id.exitFromInstructionView -> finish()
        }
    }
}
