/*
 * Hosts two fragments in one container and switches between them from a bottom navigation bar,
 * while turning view-model events into snackbars, a dialog or a jump to another screen. On a fresh
 * start both fragments are added once, hidden, and the order fragment is then shown. Later taps
 * only hide and show them, so each one keeps its state. A restored activity relaunches itself
 * rather than reattaching fragments.
 */
package app.dordanix.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.dordanix.R
import app.dordanix.databinding.ActivityWithdrawBinding
import app.dordanix.fragments.OrderFragment
import app.dordanix.fragments.OrdersHistoryFragment
import app.dordanix.models.WithdrawModel
import app.dordanix.v2.ComposeActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class WithdrawActivity : Hilt_WithdrawActivity() {

    private lateinit var binding: ActivityWithdrawBinding
    private lateinit var fm: FragmentTransaction
    private val order = OrderFragment()
    private var history = OrdersHistoryFragment()
    /**
     * Must always name the fragment that is currently visible, because each tab switch hides
     * whatever this field holds.
     */
    private var active: Fragment = order
    private val vm: WithdrawModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        // A non-null bundle means a restore. This instance starts a fresh copy and finishes, so
        // fragments are only ever added from this branch.
        if (savedInstanceState == null) {
            fm = supportFragmentManager.beginTransaction()
            fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // Both fragments are added hidden, then the order fragment is shown, matching the
            // starting value of active.
            fm.add(R.id.cash_fr, order).hide(order)
            fm.add(R.id.cash_fr, history).hide(history)
            fm.show(order)
            fm.commit()
        } else {
            startActivity(Intent(this, WithdrawActivity::class.java))
            finish()
        }
        binding.navBar2.setOnItemSelectedListener {
            fm = supportFragmentManager.beginTransaction()
            fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // Tapping the tab that is already active calls moveToStartPosition instead of
            // switching. The exit item finishes the activity, and the still-empty transaction is
            // committed anyway.
            when (it.itemId) {
                R.id.create_cashout -> {
                    if (active != order) {
                        fm.hide(active).show(order)
                        active = order
                    } else order.moveToStartPosition()
                }
                R.id.history -> {
                    if (active != history) {
                        fm.hide(active).show(history)
                        active = history
                    } else history.moveToStartPosition()
                }
                R.id.exit_from_cashout -> {
                    finish()
                }
            }
            fm.commit()
            // Returning true lets the bar mark the tapped item as selected.
            true
        }
        subscribe()
    }

    private fun subscribe() {
        vm.errorResponseLive.observe(this) {
            // Only a true value opens ComposeActivity, and this activity is not finished.
            if (it) startActivity(Intent(this, ComposeActivity::class.java))
        }
        vm.snackBarResIdLive.observe(this) { resId: Int ->
            Snackbar.make(binding.root, resId, Snackbar.LENGTH_SHORT).show()
        }
        vm.snackBarWithCustomText.observe(this) { text: String ->
            Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).show()
        }

        // The message format gets two arguments: the activity name as text, and verifiersList, or
        // an empty string when it is null.
        vm.needToVerifyAccountDialogData.observe(this) { activityName ->
            MaterialAlertDialogBuilder(this)
                .setIcon(R.drawable.lightning_stand)
                .setTitle(R.string.elsavel_ERROR)
                .setMessage(getString(R.string.pavloffme_512, activityName.toString(), vm.verifiersList ?: ""))
                .setPositiveButton(R.string.elsavel_OK) { _, _ -> }
                .create()
                .show()
        }
    }


}
