/*
 * Shows referral statistics and a horizontal list of referred users from the activity-scoped
 * MainActivityModel in a bottom sheet. onCreateView asks the model to load the stats, then
 * subscribe() observes two LiveData sources and fills the text fields and RecyclerView as values
 * arrive. The binding is valid only while the view exists.
 */
package app.elsavel.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.elsavel.R
import app.elsavel.adapters.TopUsersAdapter
import app.elsavel.databinding.BottomSheetRefStatsBinding
import app.elsavel.models.MainActivityModel
import app.elsavel.models.MainActivityModelFactory
import app.elsavel.setDefaultAnimationList
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RefStatsDialog : BottomSheetDialogFragment() {
    private var _binding: BottomSheetRefStatsBinding? = null
    private val binding get() = _binding!!

    /**
     * The factory needs a Context, so the model is built through MainActivityModelFactory and
     * shared with the host activity.
     */
    private val vm: MainActivityModel by activityViewModels {
        MainActivityModelFactory(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetRefStatsBinding.inflate(inflater, container, false)

        // Loading starts before the observers attach; LiveData still delivers the latest value to
        // them once they become active.
        vm.getRefStats()
        subscribe()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // After this the binding getter throws, so no observer may touch views once the view is
        // gone.
        _binding = null
    }

    private fun subscribe() {
        // Needs at least three entries: indices 0, 1 and 2 fill the daily, weekly and boost texts
        // in that order, and a shorter list throws.
        vm.getRefStatsLive().observe(this) {
            binding.refStatsDaily.text = getString(R.string.pavloffme_625, it[0])
            binding.refStatsWeekly.text = getString(R.string.pavloffme_626, it[1])
            binding.refAdBoost.text = getString(R.string.pavloffme_630, it[2])
        }
        // Every emission replaces the layout manager and adapter with ones built for the new list,
        // and the title shows its size, so five referrals display 5.
        vm.getRefsLive().observe(this) {
            binding.refStatsListTitle.text = getString(R.string.elsavel_s378, it.size.toString())
            binding.refStatsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.refStatsList.adapter = TopUsersAdapter(
                it,
                requireContext(),
                vm.uid,
                requireActivity(),
                false
            )
            binding.refStatsList.setDefaultAnimationList(requireContext())
        }
    }

    companion object {
        const val TAG = "RefStatsDialog"
    }
}
