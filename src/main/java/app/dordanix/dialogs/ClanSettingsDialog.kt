/*
 * Bottom sheet offering clan actions; each tapped row animates, then either opens a dialog that
 * calls into the shared ClanActivityModel or starts another activity. The view binding exists only
 * between onCreateView and onDestroyView, so every handler depends on the sheet's view being
 * alive. The view model is scoped to the host activity, so calls such as boostClan or
 * makeClanMessage act on state that outlives this sheet. Text-input actions reuse one input
 * layout, differing only in hint, title, length filter and the model method they call.
 */
package app.dordanix.dialogs

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.dordanix.R
import app.dordanix.activities.ClanBlackListActivity
import app.dordanix.activities.PremiumPassActivity
import app.dordanix.databinding.AlertdialogTextInputBinding
import app.dordanix.databinding.BottomSheetClanSettingsBinding
import app.dordanix.models.ClanActivityModel
import app.dordanix.startAnimationClick
import app.dordanix.visible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClanSettingsDialog: BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Backing field is cleared in onDestroyView, so the binding getter throws if used before
     * inflation or after the view is destroyed.
     */
    private var _binding: BottomSheetClanSettingsBinding? = null
    private val binding get() = _binding!!
    /**
     * Shared with the host activity through activityViewModels, so this sheet and the activity see
     * the same model instance.
     */
    private val vm: ClanActivityModel by activityViewModels()

    companion object { const val TAG = "ClanSettingsDialog" }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetClanSettingsBinding.inflate(inflater, container, false)
        views()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun views() {
        // Dispatchers.Main dispatches rather than running inline, so the click listeners are
        // attached after this method returns and after the visibility update below.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            listOf(
                binding.makeClanMessage,
                binding.clanDescriptionSettings,
                binding.clanPremiumSettings,
                binding.clanBlackList,
                binding.clanBoost
            ).forEach { it.setOnClickListener(this@ClanSettingsDialog) }
        }
        // The message row's visibility follows vm.isClanMessageAvailable(), read once when the
        // view is created.
        binding.makeClanMessage.visible(vm.isClanMessageAvailable())
    }

    override fun onClick(view: View) {
        // The click animation runs for every row before the action is chosen by view id.
        startAnimationClick(view)
        when(view.id) {
            R.id.clanBoost -> {
                lifecycleScope.launch {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.pavloffme_645)
                        .setMessage(getString(R.string.pavloffme_646, vm.getPriceInCurrency(250)))
                        .setPositiveButton(R.string.elsavel_CONFIRM) { _, _ ->
                            dismiss()
                            // The sheet is dismissed first, and boostClan still runs because the
                            // model is owned by the activity, not this fragment.
                            vm.boostClan()
                        }
                        .setNegativeButton(R.string.elsavel_CANCEL) { _, _ -> }
                        .create()
                        .show()
                }
            }
            R.id.clanPremiumSettings -> {
                startActivity(
                    Intent(requireContext(), PremiumPassActivity::class.java).putExtra("sub", "clan_premium")
                )
            }
            R.id.clanBlackList -> {
                startActivity(
                    Intent(requireContext(), ClanBlackListActivity::class.java)
                )
            }
            R.id.makeClanMessage -> {
                val dialog = AlertdialogTextInputBinding.inflate(layoutInflater)
                dialog.alertDialogInputText.hint = getString(R.string.pavloffme_559)
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.pavloffme_588)
                    .setMessage(R.string.pavloffme_589)
                    .setView(dialog.root)
                    .setPositiveButton(R.string.elsavel_CONFIRM) { _, _ ->
                        val text = dialog.alertDialogInputText.editText?.text.toString()
                        vm.makeClanMessage(text)
                        this@ClanSettingsDialog.dismiss()
                    }
                    .setNegativeButton(R.string.elsavel_CANCEL) { _, _ -> }
                    .create()
                    .show()
            }
            R.id.clanDescriptionSettings -> {
                // Caps typed or pasted text at 200 characters; pasting 250 keeps the first 200.
                val filter = InputFilter.LengthFilter(200)
                val dialog = AlertdialogTextInputBinding.inflate(layoutInflater)
                dialog.alertDialogInputText.hint = getString(R.string.pavloffme_593)
                // Assigning a new array replaces any filters the field already had.
                dialog.alertDialogInputText.editText?.filters = arrayOf(filter)
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.pavloffme_556)
                    .setMessage(R.string.pavloffme_592)
                    .setView(dialog.root)
                    .setPositiveButton(R.string.elsavel_CONFIRM) { _, _ ->
                        val text = dialog.alertDialogInputText.editText?.text.toString()
                        // The description reaches the model with no check beyond the length
                        // filter, then the sheet closes.
                        vm.sendClanChangesRequest(text)
                        this@ClanSettingsDialog.dismiss()
                    }
                    .setNegativeButton(R.string.elsavel_CANCEL) { _, _ -> }
                    .create()
                    .show()
            }
        }
    }
}
