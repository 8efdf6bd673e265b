/*
 * Shows a bottom sheet for one withdrawal request, using the method held in the activity-scoped
 * WithdrawModel: its image, description, optional detail choices, allowed sums as chips, and an
 * account field. The model is shared with the host activity, so withdrawalMethod must be set
 * before the sheet opens; if it is null, the layout is returned with nothing filled in or wired.
 * User choices go into the model through selectAdditionalInfo, selectSum and confirmOrder. The
 * model's LiveData comes back through subscribe to prefill the account, show field errors and
 * prompt for missing details.
 */
package app.dordanix.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.dordanix.R
import app.dordanix.databinding.BsCashOutBinding
import app.dordanix.getCheckedIndex
import app.dordanix.models.WithdrawModel
import app.dordanix.startAnimationClick
import app.dordanix.startAnimationShake
import app.dordanix.visible
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

class CashOutDialog: BottomSheetDialogFragment() {

    private var _binding: BsCashOutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val vm: WithdrawModel by activityViewModels()

    companion object {
        const val TAG = "CashOutDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BsCashOutBinding.inflate(
            inflater,
            container,
            false
        )

        // Keeps a reference to the fragment, because inside the single-choice callback the name
        // dialog means the alert dialog instead.
        val dialog = this

        vm.withdrawalMethod?.let { method ->
            subscribe()

            val loader = SingletonImageLoader.get(binding.payImageBig.context)
            val request = ImageRequest.Builder(binding.payImageBig.context)
                .data(method.pic)
                .target(binding.payImageBig)
                .crossfade(true)
                .build()
            loader.enqueue(request)

            // The detail picker appears only when the method has additionalInfo.
            binding.paySelectType.visible(method.additionalInfo != null)
            method.additionalInfo?.let { data ->
                binding.paySelectType.setOnClickListener {
                    MaterialAlertDialogBuilder(requireContext(), R.style.MaterialThemeDialog)
                        .setTitle(R.string.pavloffme_679)
                        .setSingleChoiceItems(data.toTypedArray(), 0) { dialog, which ->
                            binding.paySelectTypeText.text = vm.selectAdditionalInfo(which)
                            // Restarting the shimmer replays the effect as feedback for the new
                            // choice.
                            binding.paySelectTypeShimmer.apply {
                                stopShimmer()
                                startShimmer()
                            }
                            dialog.dismiss()
                        }
                        .show()
                }
            }

            binding.payDescription.text = method.text

            viewLifecycleOwner.lifecycleScope.launch {
                // Chip i in sumGroup stands for sumList[i], so the group needs at least as many
                // children as the list. For example, with sums 100, 500 and 1000 and minSum 500,
                // the first chip is hidden, the second is labelled and checked, and the third is
                // labelled.
                vm.sumList.forEachIndexed { index, sum ->
                    if (sum >= method.minSum) {
                        (binding.sumGroup[index] as Chip).text = vm.getWithdrawalSumInCurrency(index)
                        if (sum == method.minSum) (binding.sumGroup[index] as Chip).isChecked = true
                    } else binding.sumGroup[index].visible(false)
                }
            }

            binding.payNumber.editText?.inputType = vm.getInputType()
            binding.payNumber.hint = method.hint
            method.prefix?.let { binding.payNumber.prefixText = it }

            binding.sendOrder.setOnClickListener {
                it.startAnimationClick()
                vm.selectSum(binding.sumGroup.getCheckedIndex())
                // The sheet closes only when confirmOrder accepts the account; otherwise it stays
                // open.
                if (vm.confirmOrder(binding.payNumber.editText!!.text.toString())) {
                    dialog.dismiss()
                }
            }

            binding.payNumber.editText?.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Non-blank input shows the preview with the prefix prepended, so prefix "+7" and
                // input "900" shows "+7900". Blank or whitespace-only input resets the preview.
                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        if (it.toString().trim().isNotEmpty()) {
                            binding.inputtedDataMotionLayout.transitionToEnd()
                            binding.inputtedAccountText.text = (method.prefix ?: "") + it
                        } else {
                            binding.inputtedDataMotionLayout.transitionToStart()
                            binding.inputtedAccountText.text = ""
                        }
                    }
                }
            })
        }

        return binding.root
    }

    private fun subscribe() {
        vm.savedAccountLive.observe(viewLifecycleOwner) {
            // LiveData delivers only once the view owner is started, which is after the text
            // watcher is added, so a prefilled account also updates the preview.
            it?.let { saved -> binding.payNumber.editText!!.setText(saved) }
        }

        vm.accountFieldErrorLive.observe(viewLifecycleOwner) {
            // A null value clears the error.
            binding.payNumber.error = it?.let { error -> getString(error) }
        }

        vm.needToSelectDetailsLive.observe(viewLifecycleOwner) { need ->
            if (need) {
                binding.paySelectType.startAnimationShake()
                binding.paySelectTypeShimmer.apply {
                    stopShimmer()
                    startShimmer()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }
}
