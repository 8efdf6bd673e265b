/*
 * Shows the user's balance and a list of advice items, with a cash-out button that is enabled only
 * when the balance is 5,000 or more. onCreate inflates the binding first, then views() wires
 * clicks and the list, then subscribe() starts observing the view model's LiveData. A cash-out
 * click calls vm.cashOut(), and any message it emits on snackbarLive is shown as a snackbar.
 */
package app.dordanix.activities

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.dordanix.adapters.MonetizationAdviceAdapter
import app.dordanix.databinding.ActivityMonetizationBinding
import app.dordanix.models.MonetizationActivityModel
import app.dordanix.setDefaultAnimationList
import app.dordanix.startAnimationClick

import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

import java.text.DecimalFormat

import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MonetizationActivity : Hilt_MonetizationActivity(), View.OnClickListener {

    /**
     * Set in onCreate before views() and subscribe() run; reading it earlier throws.
     */
    private lateinit var binding: ActivityMonetizationBinding
    private val vm : MonetizationActivityModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMonetizationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back navigation just closes the screen, the same as the exit button.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        views()
        subscribe()
    }

    override fun onClick(view: View) {
        // The click animation plays for every handled view before dispatching by id.
        view.startAnimationClick()
        when(view.id) {
            binding.exitFromMonetization.id -> finish()
            binding.monetizationCashOut.id -> vm.cashOut()
        }
    }

    private fun views() {
        lifecycleScope.launch {
            val views = listOf(binding.exitFromMonetization, binding.monetizationCashOut)
            views.forEach { it.setOnClickListener(this@MonetizationActivity) }
            // Starts disabled so cash-out stays off until the first balance value arrives.
            binding.monetizationCashOut.isEnabled = false
            binding.monetizationAdvices.layoutManager = LinearLayoutManager(this@MonetizationActivity, LinearLayoutManager.VERTICAL, false)
            binding.monetizationAdvices.adapter = MonetizationAdviceAdapter(vm.advices)
            binding.monetizationAdvices.setDefaultAnimationList(context = this@MonetizationActivity)
        }
    }

    private fun subscribe() {
        // Each balance value re-checks the threshold (4999.999 stays disabled) and shows three
        // decimals, e.g. 12.5 becomes 🍊12.500.
        vm.monetizationCashLive.observe(this) {cash ->
            binding.monetizationCashOut.isEnabled = cash >= 5_000.0
            binding.monetizationBalance.text = "🍊" + DecimalFormat("#0.000").format(cash)
        }
        // Each emitted string resource id is shown as a long snackbar.
        vm.snackbarLive.observe(this) {stringId ->
            Snackbar.make(binding.root, stringId, Snackbar.LENGTH_LONG).show()
        }
    }

}
