/*
 * Shows a subscription page. It picks the subscription from the "sub" intent extra, fills the
 * views from the view model's getters, and turns clicks into view-model dialog states. It observes
 * `dialogManagerLive` to show the payment dialog or to leave for another screen. `initModel` must
 * run before the views are read, because every getter depends on the chosen subscription.
 */
package app.dordanix.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.R
import app.dordanix.adapters.PremiumFeatureAdapter
import app.dordanix.changeVisibilityInMotionLayout
import app.dordanix.databinding.ActivityPremiumPassBinding
import app.dordanix.dialogs.DordaNixPayDialog
import app.dordanix.models.PremiumActivityModel
import app.dordanix.models.PremiumActivityModel.PremiumDialog
import app.dordanix.setDefaultAnimationList
import app.dordanix.startAnimationClick
import app.dordanix.v2.ComposeActivity
import app.dordanix.logic.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Activity для отображения страницы с доступными возможностями подписки, и способов её приобретения
 */
@AndroidEntryPoint(BaseActivity::class)
class PremiumPassActivity : Hilt_PremiumPassActivity(), View.OnClickListener {
    private lateinit var binding: ActivityPremiumPassBinding
    private val vm: PremiumActivityModel by viewModels()

    // Диалог оплаты через DordaNix, создаётся при первом обращении
    private val dordanixPayDialog by lazy{ DordaNixPayDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumPassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the "sub" extra is absent, `initModel` receives "premium_pass".
        val sub = intent.getStringExtra("sub")
        vm.initModel(sub ?: "premium_pass")

        // This callback finishes the activity. The exit button calls `onBackPressed` on the same
        // dispatcher, so it ends up here too.
        onBackPressedDispatcher.addCallback {
            finish()
        }

        lifecycleScope.launch { views() }
        subscribe()
    }

    private fun views() {
        val views = arrayOf(
            binding.exitFromPremium,
            binding.premiumStarBig, binding.getPremium
        ).toList()

        // В этом цикле присваивается слушатель кликов каждой вью нашего списка
        views.forEach { it.setOnClickListener(this) }

        // The image, title, tint, features, counter text and button text all come from the view
        // model after `initModel`.
        binding.premiumStarBig.setImageResource(vm.getSubPic())
        binding.premiumPasTitle.text = getString(vm.getSubName())
        // The button tint and the feature adapter use the same color resource returned by
        // `getSubTintColor`.
        binding.getPremium.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this,
                vm.getSubTintColor()
            ))

        binding.featureList.layoutManager =  LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        binding.featureList.adapter = PremiumFeatureAdapter(
            vm.getSubFeatures(),
            vm.getSubTintColor()
        )
        setDefaultAnimationList(binding.featureList, this)

        binding.premiumDaysCounter.text = vm.getSubDaysLeftText()
        binding.getPremium.text = vm.getBuyButtonText()
        // The buy button's visibility is driven by the result of `isEternalAccess` through the
        // shared motion-layout helper.
        changeVisibilityInMotionLayout(binding.getPremium, vm.isEternalAccess())

        // Spins the star one full turn over 600 ms, then resets `rotationY` to 0. Without the
        // reset, the next `rotationYBy` would start from 360 and the value would keep growing
        // (720, 1080, ...).
        binding.premiumStarBig.animate().rotationYBy(360f).setDuration(600).withEndAction {
            binding.premiumStarBig.rotationY = 0f
        }.start()
    }

    private fun subscribe() {
        // The observer is bound to this activity's lifecycle, so dialog states reach it only while
        // the activity is active.
        vm.dialogManagerLive.observe(this) { dialog ->
            when (dialog) {
                // The same lazily created dialog instance is shown each time, under the tag
                // "DordaNixPay".
                PremiumDialog.DORDANIX_PAY -> dordanixPayDialog.show(
                    supportFragmentManager,
                    "DordaNixPay"
                )

                // Starts the clan-creation screen, then finishes this one so back does not return
                // here.
                PremiumDialog.RETURN_TO_CLAN_CREATION -> {
                    startActivity(Intent(this, CreateOwnClanActivity::class.java))
                    finish()
                }

                PremiumDialog.RESTART -> {
                    startActivity(Intent(this, ComposeActivity::class.java))
                    finish()
                }

                // These states need no action here; listing them keeps the `when` exhaustive.
                PremiumDialog.NONE, PremiumDialog.PAY_SELECT -> Unit
            }
        }
    }

    override fun onClick(view: View) {
        startAnimationClick(view)
        when (view.id) {
            R.id.exitFromPremium -> onBackPressedDispatcher.onBackPressed()
            R.id.getPremium -> {
                // The dialog is not shown directly. The view model state changes, and the observer
                // in `subscribe` shows it.
                vm.dialogSwitch(PremiumDialog.DORDANIX_PAY)
            }
            R.id.premiumStarBig -> {
                // Uses the same spin-and-reset as in `views`, so repeated taps each turn exactly
                // 360 degrees.
                binding.premiumStarBig.animate().rotationYBy(360f).setDuration(600).withEndAction {
                    binding.premiumStarBig.rotationY = 0f
                }.start()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Notifies the view model on every resume, including when returning from another activity.
        vm.onActivityResume()
    }
}
