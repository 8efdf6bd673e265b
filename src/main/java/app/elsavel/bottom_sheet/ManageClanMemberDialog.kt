/*
 * Lets the user act on the clan member currently selected in the activity-shared
 * ClanActivityModel: view the profile, ban, promote or demote. vm.selectedClanMember must be set
 * before the sheet is shown, because every read of it uses !! and throws when it is null. views
 * loads the picture and wires the four buttons. It also shows promote and demote only when the
 * model allows them and labels them with the neighbouring position name. Each click closes the
 * sheet, then either calls the model or opens ProfileView2.
 */
package app.elsavel.bottom_sheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.elsavel.ProfileView2
import app.elsavel.R
import app.elsavel.databinding.BottomSheetManageClanMemberBinding
import app.elsavel.models.ClanActivityModel
import app.elsavel.models.ClanActivityModelFactory
import app.elsavel.startAnimationClick
import app.elsavel.visible
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ManageClanMemberDialog : BottomSheetDialogFragment(), View.OnClickListener {
    private var _binding: BottomSheetManageClanMemberBinding? = null
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetManageClanMemberBinding.inflate(inflater, container, false)
        // The list order is the permission level, so index n is the name of position n.
        views(
            listOf(
                getString(R.string.pavloffme_529),
                getString(R.string.pavloffme_530),
                getString(R.string.pavloffme_531),
                getString(R.string.pavloffme_532)
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Scoped to the hosting activity, so this is the same instance in which the member was
     * selected.
     */
    private val vm by activityViewModels<ClanActivityModel> {
        ClanActivityModelFactory(requireContext())
    }

    private fun views(positionNames: List<String>) {

        with(binding.memberPic) {
            val pic = vm.selectedClanMember!!.pic
            load(pic) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
        }
        // Inside with, this is the button list, so the listener must be named as
        // this@ManageClanMemberDialog.
        with(
            listOf(
                binding.memberBan,
                binding.memberOpen,
                binding.memberPromote,
                binding.memberDemote
            )
        ) {
            this.forEach { it.setOnClickListener(this@ManageClanMemberDialog) }
        }
        binding.memberPromote.visible(vm.canPromote())
        binding.memberDemote.visible(vm.canDemote())
        // Neighbouring level names, for example permission 1 gives index 2 for promote and index 0
        // for demote. Permission 0 gives index -1 and permission 3 gives index 4; getOrNull
        // returns null for both, so that text stays as inflated.
        positionNames.getOrNull(vm.selectedClanMember!!.permission + 1)
            ?.let { binding.memberPromoteText.text = getString(R.string.pavloffme_535, it) }
        positionNames.getOrNull(vm.selectedClanMember!!.permission - 1)
            ?.let { binding.memberDemoteText.text = getString(R.string.pavloffme_536, it) }
    }


    override fun onClick(view: View) {
        view.startAnimationClick()
        when (view.id) {
            R.id.memberBan -> {
                // Each branch closes the sheet before acting on the selected member.
                dismiss()
                vm.banMember()
            }


            R.id.memberDemote -> {
                dismiss()
                vm.demoteMember()
            }

            R.id.memberOpen -> {
                dismiss()
                // ProfileView2 receives the member's id under the "profile_id" extra.
                startActivity(
                    Intent(requireContext(), ProfileView2::class.java)
                        .putExtra("profile_id", vm.selectedClanMember!!.id)
                )
            }

            R.id.memberPromote -> {
                dismiss()
                vm.promoteMember()
            }
        }
    }

    companion object {
        const val TAG = "ManageClanMemberDialog"
    }
}
