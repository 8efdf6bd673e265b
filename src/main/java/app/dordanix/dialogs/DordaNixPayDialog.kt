/*
 * Shows a subscription product from the activity-scoped PremiumActivityModel in a bottom sheet and
 * lets the user pick a plan and pay. onCreateView inflates the binding, wires the buttons and plan
 * selector, then starts observing the model's price text and payment result. onDestroyView drops
 * the binding and removes those observers. The observers are tied to the activity's lifecycle
 * rather than the view's, so removing them is what keeps them from reaching the nulled binding.
 */
package app.dordanix.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.dordanix.R
import app.dordanix.databinding.DordanixPayBinding
import app.dordanix.models.PremiumActivityModel
import app.dordanix.startAnimationClick
import app.dordanix.startAnimationShake
import app.dordanix.visible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DordaNixPayDialog : BottomSheetDialogFragment(), View.OnClickListener{

    private var _binding: DordanixPayBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the dialog shares the model's state with it.
     */
    private val vm: PremiumActivityModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DordanixPayBinding.inflate(inflater, container, false)

        views()
        subscribe()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        unsubscribe()
    }

    override fun onClick(view: View) {
        startAnimationClick(view)
        when (view.id) {
            R.id.exitDordaNixPay -> dialog?.cancel()
            // The outcome arrives later through payByDordaNixPayResultLive, not as a return value.
            R.id.productBuy -> vm.payByDordaNixPay()
        }
    }

    private fun views() {
        for (it in listOf( binding.exitDordaNixPay, binding.productBuy)) {
            it.setOnClickListener(this)
        }

        // With one price the plan row is hidden. Otherwise rate1 to rate3 select plan indexes 0 to
        // 2, and uncheck events are ignored.
        if(vm.getSubPrice().size == 1) visible(binding.rateLay, false)
        else binding.rateSelect.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if(isChecked){
                when(checkedId){
                    R.id.rate1 -> vm.changePlanDordaNixPay(0)
                    R.id.rate2 -> vm.changePlanDordaNixPay(1)
                    R.id.rate3 -> vm.changePlanDordaNixPay(2)
                }
            }
        }

        binding.apply {
            productImage.setImageResource(vm.getSubPic())
            productTitle.setText(getString(vm.getSubName()))
            productMessage.setText(getString(vm.getSubDescriptionStringId()))
        }
    }
    private fun subscribe() {
        with(vm){
            priceTextLive.observe(requireActivity()){
                binding.productPrice.setText(it)
            }

            payByDordaNixPayResultLive.observe(requireActivity()){
                // Only the exact value "failed" reacts; any other result is ignored here.
                if(it == "failed") binding.productBuy.startAnimationShake()
            }
        }
    }
    private fun unsubscribe() {
        with(vm){
            priceTextLive.removeObservers(requireActivity())
            payByDordaNixPayResultLive.removeObservers(requireActivity())

            clearResults()
        }
    }




    companion object{
        const val TAG = "DordaNixPay"
    }
}
