/*
 * Every row of the sheet hands its work to the activity-scoped ProfileViewModel or to another
 * dialog, then dismisses the sheet. All rows share one listener, and onClick dispatches on the
 * view id. The binding exists only between onCreateView and onDestroyView.
 */
package app.dordanix.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.dordanix.R
import app.dordanix.databinding.AlertdialogTextInputBinding
import app.dordanix.databinding.BottomSheetProfileViewMenuBinding
import app.dordanix.models.ProfileViewModel
import app.dordanix.startAnimationClick
import app.dordanix.visible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The menu of the profile viewer: send a gift, report the profile, invite its owner into the own
 * clan (shown only when ProfileViewModel.canSendInvite allows it).
 */
class ProfileViewMenuDialog : BottomSheetDialogFragment(), View.OnClickListener {
    private var _binding: BottomSheetProfileViewMenuBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws, because _binding is null
     * then.
     */
    private val binding get() = _binding!!

    private val vm: ProfileViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetProfileViewMenuBinding.inflate(inflater, container, false)
        binding.pvInviteInClan.visible(vm.canSendInvite())
        listOf(binding.pvGift, binding.pvReport, binding.pvInviteInClan).forEach { it.setOnClickListener(this) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references while the fragment instance may live on.
        _binding = null
    }

    override fun onClick(v: View) {
        v.startAnimationClick()
        when (v.id) {
            R.id.pvGift -> {
                // The gift dialog goes to parentFragmentManager, so it stays up after this sheet
                // dismisses right below.
                SendGiftDialog().show(parentFragmentManager, SendGiftDialog.TAG)
                dismiss()
            }
            R.id.pvReport -> {
                val dialogBinding = AlertdialogTextInputBinding.inflate(layoutInflater)
                // The report dialog is built and shown before the sheet dismisses, so it outlives
                // the sheet. A report is sent only on confirm, with the entered text. If editText
                // or its text is null, nothing is sent, while an empty text still sends an empty
                // string.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.legacy_report)
                    .setView(dialogBinding.root)
                    .setNegativeButton(R.string.elsavel_CANCEL, null)
                    .setPositiveButton(R.string.elsavel_CONFIRM) { _, _ ->
                        dialogBinding.alertDialogInputText.editText?.text?.let { vm.applyProfileReport(it.toString()) }
                    }
                    .create().show()
                dismiss()
            }
            R.id.pvInviteInClan -> {
                vm.sendClanInvite()
                dismiss()
            }
        }
    }
}
