/*
 * Shows the order history from the activity-scoped WithdrawModel in a vertical list, and switches
 * between the list container and an empty-state view as the model's two LiveData streams report
 * data or failure. Each list emission builds a new OrderAdapter whose item callback hands a view
 * to the dust renderer. The host can rewind the list to its top through moveToStartPosition.
 */
package app.dordanix.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dordanix.createSurfaceView
import app.dordanix.getForSurfaceInstants
import app.dordanix.setDefaultAnimationList
import app.dordanix.visible
import app.dordanix.adapters.OrderAdapter
import app.dordanix.alexyuzefovich.dusteffect.DustEffectRenderer
import app.dordanix.databinding.FragmentOrderHistoryBinding
import app.dordanix.models.WithdrawModel

class OrdersHistoryFragment : Fragment() {

    private var _binding: FragmentOrderHistoryBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding or after onDestroy clears it, so
     * every member below needs a live view.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so other fragments of that activity share this same model
     * instance.
     */
    private val vm: WithdrawModel by activityViewModels()

    private val dustEffectRenderer by lazy { DustEffectRenderer(requireContext()) }
    /**
     * Computed from the root view on first use, which is the first item callback, and then kept
     * for the fragment's lifetime.
     */
    private val contentPosition by lazy { binding.root.getForSurfaceInstants() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderHistoryBinding.inflate(inflater, container, false)

        requireContext().createSurfaceView(dustEffectRenderer, binding.root)
        binding.allOrders.visibility = View.GONE
        binding.nullOrders.visibility = View.VISIBLE

        binding.orderList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        binding.allOrders.visible(false)
        binding.nullOrders.visible(false)

        // Every emission replaces the adapter outright instead of updating it, shows the list
        // container and hides the empty state.
        vm.orderHistoryLive.observe(viewLifecycleOwner) { withdrawList ->
            binding.allOrders.visible(true)
            binding.nullOrders.visible(false)
            binding.orderList.adapter = OrderAdapter(
                withdrawList, vm.currencyCode, vm.withdrawInterface, { view -> dustEffectRenderer.composeView(view, contentPosition) }
            )
            binding.orderList.setDefaultAnimationList(requireContext())
        }

        // Only a failed status changes the screen; a true value leaves whatever the list observer
        // last showed.
        vm.orderHistoryStatusLive.observe(viewLifecycleOwner) { success ->
            if (!success) {
                binding.allOrders.visible(false)
                binding.nullOrders.visible(true)
            }
        }

        return binding.root
    }

    fun moveToStartPosition() {
        // Does nothing unless the list container is visible, for example while the empty state is
        // shown instead.
        if (binding.allOrders.visibility == View.VISIBLE) {
            binding.orderList.scrollToPosition(0)
            binding.allOrders.transitionToStart()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes every show or hide change of this fragment on to the shared model.
        vm.onHiddenOrderHistory(hidden)
    }

}
