/*
 * Three observers read the activity-scoped MiniGamesActivityModel with viewLifecycleOwner, so they
 * stop once the view is destroyed and never touch a cleared binding. The adapter reports a tapped
 * game through MiniGamesListener.onClick with its tag. The model turns that tag into a link, which
 * opens in a WebViewDialog.
 */
package app.dordanix.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.dordanix.MiniGamesListener
import app.dordanix.adapters.MiniGamesAdapter
import app.dordanix.databinding.FragmentMiniGamesBinding
import app.dordanix.dialogs.WebViewDialog
import app.dordanix.models.MiniGamesActivityModel
import app.dordanix.visible
import dagger.hilt.android.AndroidEntryPoint

/** The games tab of MiniGamesActivity: the game list, the tickets and the first-time hint. */
@AndroidEntryPoint(Fragment::class)
class MiniGamesFragment : Hilt_MiniGamesFragment(), MiniGamesListener {
    private var _binding: FragmentMiniGamesBinding? = null
    private val binding get() = _binding!!

    private val vm: MiniGamesActivityModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMiniGamesBinding.inflate(inflater, container, false)
        // Each emission of the game list builds a new adapter rather than updating the existing
        // one.
        vm.miniGamesLive.observe(viewLifecycleOwner) { binding.miniGamesList.adapter = MiniGamesAdapter(it, this) }
        vm.ticketsLive.observe(viewLifecycleOwner) { binding.miniGamesTicketsText.text = it.toString() }
        vm.mainHintVisibilityLive.observe(viewLifecycleOwner) { binding.miniGamesHint.visible(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** A game opens in a web sheet on its link. */
    override fun onClick(tag: String) {
        // Using childFragmentManager ties the web sheet to this fragment rather than to the
        // activity.
        WebViewDialog.newInstance(vm.getMiniGameLink(tag)).show(childFragmentManager, WebViewDialog.TAG)
    }

    fun moveToStartPosition() {
        // This does nothing when the view is gone, so the activity may call it even when the tab
        // has no view.
        _binding?.miniGamesList?.smoothScrollToPosition(0)
    }
}
