/*
 * Shows clan users supplied by the view model in a RecyclerView, with a dust-effect renderer drawn
 * over a surface attached to the root view. The activity serves as the adapter's callback target.
 * Opening a profile starts ComposeActivity with a Uri that carries the user id, and the other
 * action asks the view model to unban that user. The adapter also gets a lambda that passes a row
 * view and the root's surface position to the renderer. Each emission of the list builds a new
 * adapter rather than updating the old one.
 */
package app.dordanix.activities

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.R
import app.dordanix.ClanMemberInterface
import app.dordanix.adapters.ClanBlackListAdapter
import app.dordanix.alexyuzefovich.dusteffect.DustEffectRenderer
import app.dordanix.createSurfaceView
import app.dordanix.databinding.ActivityClanBlackListBinding
import app.dordanix.getForSurfaceInstants
import app.dordanix.models.ClanBlackListModel
import app.dordanix.setDefaultAnimationList
import app.dordanix.startAnimationClick
import app.dordanix.v2.ComposeActivity
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ClanBlackListActivity : Hilt_ClanBlackListActivity(), View.OnClickListener, ClanMemberInterface {
    private lateinit var binding: ActivityClanBlackListBinding
    private val vm: ClanBlackListModel by viewModels()
    /**
     * Lazy, so it is first created when views() passes it to createSurfaceView, after the activity
     * exists.
     */
    private val dustEffectRenderer by lazy { DustEffectRenderer(this) }
    /**
     * Evaluated once, on first use after the root is attached. Later layout changes of the root
     * are not picked up.
     */
    private val contentPosition: IntArray by lazy { binding.root.getForSurfaceInstants() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClanBlackListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        views()
        subscribe()
    }

    override fun onClick(v: View) {
        // The click animation runs for every clicked view before it is dispatched by id.
        v.startAnimationClick()
        when (v.id) {
            R.id.clanBLExit -> onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun views() {
        createSurfaceView(dustEffectRenderer, binding.root)
        listOf(binding.clanBLExit).forEach {
            it.setOnClickListener(this)
        }
    }

    private fun subscribe() {
        vm.usersList.observe(this) {
            // The layout manager and adapter are replaced on every emission, so each update
            // rebuilds the whole list.
            binding.clanBlackList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.clanBlackList.adapter = ClanBlackListAdapter(
                it,
                ResourcesCompat.getFont(this, R.font.inter_extrabold) ?: Typeface.SANS_SERIF,
                Typeface.SANS_SERIF,
                this
            ) { view ->
                dustEffectRenderer.composeView(view, contentPosition)
            }
            binding.clanBlackList.setDefaultAnimationList(this)
        }
    }

    override fun openProfile(userId: String) {
        startActivity(Intent(this, ComposeActivity::class.java).run {
            // The user id is put into the contextData query parameter, and ComposeActivity routes
            // from this Uri.
            data = Uri.parse("https://links.rewards.example/routing?context=profile&contextData=$userId")
            this
        })
    }

    override fun someActionWithUserId(userId: String) {
        // Only asks the view model to unban the user. The list changes on screen only when
        // usersList emits again.
        vm.unbanUser(userId)
    }
}
