/*
 * Shows a bottom sheet of clan actions whose view model is scoped to the host activity, so calls
 * here act on state the activity shares. onCreateView inflates the binding and calls views(),
 * which wires six rows to this fragment's onClick and shows or hides two rows from the view model.
 * onClick dispatches on the view id. Four branches open confirmation dialogs that forward a boost
 * or entered text to the view model and dismiss the sheet. Two branches launch activities, and one
 * launches an activity with an extra. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package app.elsavel.bottom_sheet

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.elsavel.ClanBlackListActivity
import app.elsavel.MonetizationActivity
import app.elsavel.PremiumPassActivity
import app.elsavel.R
import app.elsavel.databinding.AlertdialogTextInputBinding
import app.elsavel.databinding.BottomSheetClanSettingsBinding
import app.elsavel.models.ClanActivityModel
import app.elsavel.models.ClanActivityModelFactory
import app.elsavel.startAnimationClick
import app.elsavel.visible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClanSettingsDialog: BottomSheetDialogFragment(), View.OnClickListener {

    // region View Model
    private val vm: ClanActivityModel by activityViewModels { ClanActivityModelFactory(requireContext()) }
    // endregion

    // region View Binding
    private var _binding: BottomSheetClanSettingsBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView assigns _binding or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!
    // endregion

    // region lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        _binding = BottomSheetClanSettingsBinding.inflate(inflater, container, false)
        // Must stay after the assignment above, because views() reads binding rows immediately.
        views()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, since the fragment instance can outlive
        // its view.
        _binding = null
    }
    // endregion

    // region Views
    private fun views(){
        // Listener wiring is dispatched onto the main thread through the view lifecycle scope, so
        // it is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Each of these six views routes to onClick, so every id listed needs a matching
            // branch there or a click will only animate.
            listOf(  binding.makeClanMessage,
                binding.clanDescriptionSettings,
                binding.clanPremiumSettings,
                binding.clanBlackList,
                binding.clanMonetization,
                binding.clanBoost).forEach { it.setOnClickListener(this@ClanSettingsDialog) }
        }
        // Visibility is read once when the view is created and is not refreshed if the view
        // model's answers change while the sheet is open.
        binding.makeClanMessage.visible(vm.isClanMessageAvailable())
        binding.clanMonetization.visible(vm.isClanOwner())
    }
    // endregion

    // region Click
    override fun onClick(view: View) {
        // The animation plays for every click before the id is checked.
        view.startAnimationClick()
        when(view.id){
            R.id.clanMonetization -> {
                startActivity(Intent(requireContext(), MonetizationActivity::class.java))
            }
            R.id.clanBlackList -> {
                startActivity(Intent(requireContext(), ClanBlackListActivity::class.java))
            }
            R.id.clanBoost -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.pavloffme_645)
                    .setMessage(getString(R.string.pavloffme_646, vm.getPriceInCurrency(250)))
                    .setPositiveButton(R.string.elsavel_CONFIRM) { _, _ ->
                        this@ClanSettingsDialog.dismiss()
                        // The sheet is dismissed before the boost is requested, so the request
                        // does not depend on the fragment's view.
                        vm.boostClan()
                    }
                    .setNegativeButton(R.string.elsavel_CANCEL) { _, _ -> }
                    .create()
                    .show()
            }
            R.id.clanPremiumSettings -> {
                startActivity(Intent(requireContext(), PremiumPassActivity::class.java).putExtra("sub", "clan_premium"))
            }
            R.id.clanDescriptionSettings -> {
                // Limits typed or pasted description text to 200 characters; longer input is
                // truncated.
                val maxLengthFilter = InputFilter.LengthFilter(200)
                val inputFilters = arrayOf<InputFilter>(maxLengthFilter)
                val bindingInputText = AlertdialogTextInputBinding.inflate(layoutInflater)
                bindingInputText.alertDialogInputText.hint = getString(R.string.pavloffme_593)
                // editText is nullable, so if the input layout has no EditText the filter is
                // silently not applied.
                bindingInputText.alertDialogInputText.editText?.filters = inputFilters
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.pavloffme_556)
                    .setMessage(R.string.pavloffme_592)
                    .setView(bindingInputText.root)
                    .setPositiveButton(R.string.elsavel_CONFIRM) { _, _ ->
                        val text = bindingInputText.alertDialogInputText.editText?.text.toString()
                        // The text is not checked for being blank, so an empty description is
                        // forwarded as-is.
                        vm.sendClanChangesRequest(text)
                        this@ClanSettingsDialog.dismiss()
                    }
                    .setNegativeButton(R.string.elsavel_CANCEL) { _, _ -> }
                    .create()
                    .show()
            }
            R.id.makeClanMessage -> {
                // A fresh input binding is inflated per click, so each dialog starts empty. Unlike
                // the description branch, this one applies no length filter.
                val bindingInputText = AlertdialogTextInputBinding.inflate(layoutInflater)
                bindingInputText.alertDialogInputText.hint = getString(R.string.pavloffme_559)
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.pavloffme_588)
                    .setMessage(R.string.pavloffme_589)
                    .setView(bindingInputText.root)
                    .setPositiveButton(R.string.elsavel_CONFIRM) { _, _ ->
                        val text = bindingInputText.alertDialogInputText.editText?.text.toString()
                        vm.makeClanMessage(text)
                        this@ClanSettingsDialog.dismiss()
                    }
                    .setNegativeButton(R.string.elsavel_CANCEL) { _, _ -> }
                    .create()
                    .show()
            }
        }
    }
    // endregion

    companion object{
        /**
         * Constant tag string equal to the class name.
         */
        const val TAG = "ClanSettingsDialog"
    }
}
