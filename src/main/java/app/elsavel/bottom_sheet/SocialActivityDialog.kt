/*
 * Shows a bottom sheet of the user's social stats, all taken from the MainActivityModel that the
 * host activity holds. onCreateView inflates the binding first, because views() and subscribe()
 * both write to it. views() fills the likes count and the cash-out sum once. subscribe() attaches
 * observers that rebuild the referral list, the follower list, the partner-stat row and the tasks
 * counter on each emission. onDestroyView clears the binding, so the views are reachable only
 * between those two callbacks.
 */
package app.elsavel.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.elsavel.PartnerStatItem
import app.elsavel.R
import app.elsavel.adapters.TopUsersAdapter
import app.elsavel.databinding.BottomSheetSocialActivityBinding
import app.elsavel.models.MainActivityModel
import app.elsavel.models.MainActivityModelFactory
import app.elsavel.setDefaultAnimationList
import app.elsavel.visible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SocialActivityDialog : BottomSheetDialogFragment() {

    private var _binding: BottomSheetSocialActivityBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * The ViewModel is scoped to the activity, so this sheet shares its state with the host. The
     * factory calls requireContext(), so vm must not be first touched before the fragment is
     * attached.
     */
    private val vm: MainActivityModel by activityViewModels(
        factoryProducer = { MainActivityModelFactory(requireContext()) }
    )

    companion object {
        const val TAG = "SocialActivityDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSocialActivityBinding.inflate(inflater, container, false)
        vm.userSocialActivity
        // views() runs before subscribe(), so its initial hidden state for the tasks counter can
        // later be overridden by the observer.
        views()
        subscribe()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    private fun subscribe() {
        // Each emission creates a new layout manager and adapter from the whole list instead of
        // updating the current ones. The title embeds the list size, for example "3" for three
        // referrals.
        vm.refsLive.observe(this) { refs ->
            binding.userRefListTitle.text =
                getString(R.string.elsavel_s378, refs.size.toString())
            binding.userRefList.apply {
                layoutManager = LinearLayoutManager(
                    this@SocialActivityDialog.requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = TopUsersAdapter(
                    list = refs,
                    context = this@SocialActivityDialog.requireContext(),
                    uid = vm.uid,
                    activity = this@SocialActivityDialog.requireActivity(),
                    isRank = false
                )
                setDefaultAnimationList(
                    this,
                    this@SocialActivityDialog.requireContext()
                )
            }
        }
        // Followers use the same rebuild-on-emission pattern as referrals, with the follower count
        // in the title.
        vm.followersLive.observe(this) { followers ->
            binding.followerTitle.text =
                getString(R.string.elsavel_s379, followers.size.toString())
            binding.followerList.apply {
                layoutManager = LinearLayoutManager(
                    this@SocialActivityDialog.requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = TopUsersAdapter(
                    list = followers,
                    context = this@SocialActivityDialog.requireContext(),
                    uid = vm.uid,
                    activity = this@SocialActivityDialog.requireActivity(),
                    isRank = false
                )
                setDefaultAnimationList(
                    this,
                    this@SocialActivityDialog.requireContext()
                )
            }
        }
        // Each emission replaces the whole Compose content of userPartnerStats with a row built
        // from the new list.
        vm.partnerStatsLive.observe(viewLifecycleOwner, { statsList ->
            binding.userPartnerStats.setContent {
                // Providing null for the overscroll configuration turns off the overscroll effect
                // on this row.
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(7.dp)
                    ) {
                        // The 5dp spacer plus the 7dp spacedBy gap places the first stat 12dp from
                        // the start edge, and the trailing spacer mirrors this at the end.
                        item {
                            Spacer(modifier = Modifier.width(5.dp))
                        }
                        // The score together with the position is the item key, so every key is
                        // unique as Compose requires.
                        items(
                            count = statsList.size,
                            key = { item ->
                                "${statsList[item].first}_$item"
                            }
                        ) { index ->
                            PartnerStatItem(
                                score = statsList[index].first,
                                img_id = statsList[index].second
                            )
                        }
                        item {
                            Spacer(modifier = Modifier.width(5.dp))
                        }
                    }
                }
            }
        })
        // Any count above zero shows the counter with that number. Zero or a negative count hides
        // it.
        vm.needTasksCountLive.observe(viewLifecycleOwner, { count ->
            if (count > 0) {
                binding.needTasksCounter.visible(true)
                binding.needTasksCounter.text = getString(R.string.pavloffme_587, count)
            } else binding.needTasksCounter.visible( false)
        })

    }

    private fun views() {
        // Likes and the cash-out sum are read once here, so they do not refresh while the sheet
        // stays open.
        binding.userActivityLikesCount.text = getString(R.string.elsavel_s377, vm.likes)
        binding.needTasksCounter.visible(false)
        // The raw cashOutedSum is formatted by the ViewModel into an amount with its currency
        // symbol before it goes into the string.
        binding.userCashOutStats.text = getString(R.string.pavloffme_603,
            vm.getSumInCurrencyAndSymbol(vm.cashOutedSum))
    }
}
