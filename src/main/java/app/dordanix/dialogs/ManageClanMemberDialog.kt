/*
 * A bottom sheet for acting on the clan member held in the activity-scoped ClanActivityModel: ban,
 * promote, demote or open their profile. `vm.selectedClanMember` must be set before the sheet is
 * shown, or its `!!` reads throw. `onCreateView` builds the rank names and passes them to
 * `views()`, which binds the picture, button visibility and labels. `onClick` dismisses the sheet,
 * then hands the action to the shared model.
 */
package app.dordanix.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import coil3.load
import coil3.request.crossfade
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dordanix.R
import app.dordanix.databinding.BottomSheetManageClanMemberBinding
import app.dordanix.models.ClanActivityModel
import app.dordanix.startAnimationClick
import app.dordanix.v2.ComposeActivity
import app.dordanix.visible

class ManageClanMemberDialog : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        const val TAG = "ManageClanMemberDialog"
    }

    private var _binding: BottomSheetManageClanMemberBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`; using it outside that span throws.
     */
    private val binding get() = _binding!!
    private val vm: ClanActivityModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetManageClanMemberBinding.inflate(inflater, container, false)
        // The list index is the member's permission value; for example, permission 1 labels
        // promote with index 2 and demote with index 0.
        val positions = listOf(
            getString(R.string.pavloffme_529),
            getString(R.string.pavloffme_530),
            getString(R.string.pavloffme_531),
            getString(R.string.pavloffme_532),
        )
        views(positions)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views, so the fragment holds none after they are destroyed.
        _binding = null
    }

    private fun views(positionNames: List<String>) {
        binding.run {
            memberPic.load(vm.selectedClanMember!!.pic) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
            listOf(memberBan, memberOpen, memberPromote, memberDemote).forEach {
                it.setOnClickListener(this@ManageClanMemberDialog)
            }
            // Whether each button shows is decided by the model, separately from whether a
            // neighbouring rank name exists.
            memberPromote.visible(vm.canPromote())
            memberDemote.visible(vm.canDemote())
            // Labels show the neighbouring rank names, if such a rank exists
            positionNames.getOrNull(vm.selectedClanMember!!.permission.plus(1))?.let {
                memberPromoteText.text = getString(R.string.pavloffme_535, it)
            }
            // At permission 0 the index is -1, and at 3 the promote index is 4; `getOrNull` gives
            // null, so the label keeps its layout text.
            positionNames.getOrNull(vm.selectedClanMember!!.permission.dec())?.let {
                memberDemoteText.text = getString(R.string.pavloffme_536, it)
            }
        }
    }

    override fun onClick(view: View) {
        view.startAnimationClick()
        when (view.id) {
            R.id.memberBan -> {
                // The model is scoped to the activity, so the action still runs after this sheet
                // closes.
                dismiss()
                vm.banMember()
            }

            R.id.memberDemote -> {
                dismiss()
                vm.demoteMember()
            }

            R.id.memberOpen -> {
                dismiss()
                val intent = Intent(requireContext(), ComposeActivity::class.java)
                // The member id becomes the `contextData` query value of the link given to
                // `ComposeActivity`.
                intent.data = Uri.parse(
                    "https://links.rewards.example/routing?context=profile&contextData=" +
                            vm.selectedClanMember!!.id
                )
                startActivity(intent)
            }

            R.id.memberPromote -> {
                dismiss()
                vm.promoteMember()
            }
        }
    }

}
