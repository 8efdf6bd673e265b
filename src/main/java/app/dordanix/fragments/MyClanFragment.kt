/*
 * Shows a list of all clans and a detail page for one clan, with its members, a join or leave
 * button, settings and a chat entry. All state lives in the activity-scoped ClanActivityModel.
 * subscribe() observes its LiveData and redraws the views, while clicks and adapter callbacks
 * through ClanListInterface and ClanMemberInterface go back into the model. Back navigation works
 * by re-registering callbacks on the activity's dispatcher: while a clan page is open, back runs
 * exitFromClanPage, and otherwise it finishes the activity. The binding exists only between
 * onCreateView and onDestroyView, so every binding access must happen in that window.
 */
package app.dordanix.fragments

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.ClanListInterface
import app.dordanix.ClanMember
import app.dordanix.ClanMemberInterface
import app.dordanix.R
import app.dordanix.activities.CreateOwnClanActivity
import app.dordanix.activities.GlobalChatActivity
import app.dordanix.adapters.ClanListAdapter
import app.dordanix.adapters.ClanMemberAdapter
import app.dordanix.alexyuzefovich.dusteffect.DustEffectRenderer
import app.dordanix.changeVisibilityInMotionLayout
import app.dordanix.createSurfaceView
import app.dordanix.databinding.FragmentMyClanBinding
import app.dordanix.dialogs.ClanSettingsDialog
import app.dordanix.dialogs.ManageClanMemberDialog
import app.dordanix.getForSurfaceInstants
import app.dordanix.models.ClanActivityModel
import app.dordanix.setDefaultAnimationList
import app.dordanix.startAnimationClick
import app.dordanix.startAnimationCloseLayout
import app.dordanix.startAnimationOpenLayout
import app.dordanix.visible
import app.dordanix.v2.ComposeActivity
import app.dordanix.v2.data.service.AppState
import coil3.load
import coil3.request.crossfade
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import kotlinx.coroutines.launch

class MyClanFragment : Fragment(), ClanListInterface, ClanMemberInterface, View.OnClickListener {

    /**
     * Scoped to the activity, so the model and its LiveData outlive this fragment's view and are
     * shared by anything else that asks the same activity for this model.
     */
    private val vm: ClanActivityModel by activityViewModels()
    private var _binding: FragmentMyClanBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    // Particle effect components
    private val dustEffectRenderer: DustEffectRenderer by lazy { DustEffectRenderer(requireContext()) }
    /**
     * Computed from the root view on first use and cached afterwards, so it reflects the root's
     * position at the moment the first dust effect runs.
     */
    private val contentViewLocation: IntArray by lazy {
        val contentView = binding.getRoot()
        getForSurfaceInstants(contentView)
    }

    /**
     * Each of the two pages is checked on its own: the visible one is scrolled to the top and its
     * MotionLayout transition is run back to the start state.
     */
    fun moveToStartPosition(){
        if (binding.allClansView.visibility == View.VISIBLE) {
            binding.clanList.scrollToPosition(0)
            binding.allClansView.transitionToStart()
        }
        if (binding.clanView.visibility == View.VISIBLE) {
            binding.clanViewMembersList.scrollToPosition(0)
            binding.clanView.transitionToStart()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyClanBinding.inflate(inflater, container, false)

        // Registered with this fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed; on the clan list, back leaves the whole activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // OnBackPressed for closing whole page
            requireActivity().finish()
        }

        views()
        subscribe()

        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each call adds a new callback, and the dispatcher runs the most recently added enabled
        // one, so whatever is added last decides what back does; the _binding check keeps a
        // hidden-change after view destruction from throwing.
        if (hidden) {
            // This fragment became hidden
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                // OnBackPressed for closing whole page
                requireActivity().finish()
            }
        } else if (_binding != null && binding.clanView.visibility == View.VISIBLE) {
            // Shown again with a clan page open, so back closes that page first
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                exitFromClanPage()
            }
        }
    }

    /**
     * Both pages start hidden. The clan list is then shown only when isUserInClanLive is exactly
     * false and the activity intent has no "clan_id" extra, so a null membership value also keeps
     * the list hidden.
     */
    private fun views() {
        createSurfaceView(requireContext(), dustEffectRenderer, binding.getRoot())

        visible(binding.clanView, false)
        visible(binding.allClansView, false)
        changeVisibilityInMotionLayout(binding.clanViewSettings, View.GONE)

        // Establishing on click on buttons
        viewLifecycleOwner.lifecycleScope.launch {
            // These five buttons all route to onClick; the coroutine is tied to the view
            // lifecycle, so it is cancelled if the view is destroyed first.
            listOf(binding.exitClanView, binding.clanViewJoin, binding.clanViewSettings, binding.openClanChat, binding.createOwnClanButton)
                .forEach { it.setOnClickListener(this@MyClanFragment) }
        }

        binding.clanViewMembersList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        visible(binding.allClansView, vm.isUserInClanLive.value == false && requireActivity().intent.getStringExtra("clan_id") == null)

        // The create-clan button is shown only while AppState.accountStatus is true.
        changeVisibilityInMotionLayout(binding.createOwnClanButton, if (!AppState.accountStatus) View.GONE else View.VISIBLE)
    }

    private fun subscribe(){
        vm.isUserInClanLive.observe(viewLifecycleOwner) { inClan ->
            binding.myClanTitle.text = getString(if (inClan) R.string.pavloffme_540 else R.string.pavloffme_524)
        }
        // Every new list replaces both the layout manager and the adapter. The entry animation
        // plays unless membership is known to be true, so a null value still animates.
        vm.clanListLive.observe(viewLifecycleOwner) {
            binding.clanList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding.clanList.adapter = ClanListAdapter(it, this, getString(R.string.pavloffme_554))
            if (vm.isUserInClanLive.value != true) {
                setDefaultAnimationList(binding.clanList, requireContext())
            }
        }
        // Each clan emission fills the detail page and also registers a back callback that returns
        // to the list, so back closes the clan page instead of the activity.
        vm.currentClanLive.observe(viewLifecycleOwner) {
            if (vm.isAnimationAllowed) {
                startAnimationOpenLayout(binding.clanView)
            }
            binding.clanViewName.text = it.name
            binding.clanViewDescription.text = it.description
            // Clans with a non-zero premium value get a different members-title string.
            binding.clanViewMembersTitle.text = if (it.premium != 0) {
                getString(R.string.pavloffme_595, it.members.toString())
            } else {
                getString(R.string.pavloffme_528, it.members.toString())
            }

            binding.clanViewPic.load(it.pic) {
                crossfade(true)
            }

            binding.clanViewTrophy.text = getString(R.string.pavloffme_551, it.trophy.toString())
            binding.clanViewWins.text = getString(R.string.pavloffme_552, it.winsText)
            // At a million or more the value is shortened: 2_345_678 becomes 2.345678, formatted
            // as "2.35" plus "m". The decimal separator follows the default locale, and smaller
            // totals are passed through unchanged.
            binding.clanViewTotalStars.text = getString(R.string.pavloffme_553, if (it.totalStars >= 1_000_000) {
                "%.2f".format(Locale.getDefault(), it.totalStars.toDouble() / 1_000_000) + "m"
            } else {
                it.totalStars
            })
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                exitFromClanPage()
            }
        }
        vm.clanMembersLive.observe(viewLifecycleOwner) {
            // A new adapter is built for every members list. Its trailing lambda hands an item
            // view to the dust renderer along with the cached root location.
            binding.clanViewMembersList.adapter = ClanMemberAdapter(
                it,
                arrayListOf(
                    getString(R.string.pavloffme_529),
                    getString(R.string.pavloffme_530),
                    getString(R.string.pavloffme_531),
                    getString(R.string.pavloffme_532)
                ),
                this,
                AppState.userId.toString(),
                getString(R.string.elsavel_s71),
                ResourcesCompat.getFont(requireContext(), R.font.inter_extrabold) ?: Typeface.SANS_SERIF,
                Typeface.SANS_SERIF
            ) {
                dustEffectRenderer.composeView(it, contentViewLocation)
            }

            if (vm.isAnimationAllowed) {
                setDefaultAnimationList(binding.clanViewMembersList, requireContext())
            }
            // Resets the clan page's motion to its start state without animating.
            binding.clanView.jumpToState(R.id.start)
        }
        vm.inClanLive.observe(viewLifecycleOwner) {
            // The join button is made visible first and is then hidden again below when neither
            // branch needs it.
            changeVisibilityInMotionLayout(binding.clanViewJoin, View.VISIBLE)
            if (it) {
                binding.clanViewJoin.text = getString(R.string.pavloffme_533)
                binding.clanViewJoin.setTextColor(ContextCompat.getColor(requireContext(), R.color.likeColor))
                // Settings appear only at permission 2 or higher; for example, 1 keeps them
                // hidden.
                if (vm.clanPermission >= 2) {
                    changeVisibilityInMotionLayout(binding.clanViewSettings, View.VISIBLE)
                }
                startAnimationOpenLayout(binding.openClanChat)
            } else {
                // The join label is shown only when the user is in no clan and the open clan
                // exists and is not full; otherwise the button is removed.
                if (vm.isUserInClanLive.value == false && vm.currentClanLive.value != null && vm.currentClanLive.value!!.isNotFull) {
                    binding.clanViewJoin.text = getString(R.string.pavloffme_526)
                    binding.clanViewJoin.setTextColor(ContextCompat.getColor(requireContext(), R.color.RefsText))
                } else {
                    changeVisibilityInMotionLayout(binding.clanViewJoin, View.GONE)
                }
                changeVisibilityInMotionLayout(binding.clanViewSettings, View.GONE)
                visible(binding.openClanChat, false)
            }
        }
        vm.needToAddUserInList.observe(viewLifecycleOwner) {
            // A null value removes the user; anything else appends it and scrolls to the new last
            // item. The nullable cast makes this a no-op when no members adapter is set, for
            // example after exitFromClanPage.
            if (it == null) {
                // Remove user from list
                (binding.clanViewMembersList.adapter as ClanMemberAdapter?)?.removeUserFromList()
            } else {
                // Add user in list
                (binding.clanViewMembersList.adapter as ClanMemberAdapter?)?.apply {
                    addUserToList(it)
                    binding.clanViewMembersList.smoothScrollToPosition(itemCount - 1)
                }
            }
        }
        // Applies the new permission to the currently selected member, or to an empty id when
        // nothing is selected.
        vm.newMemberPermission.observe(viewLifecycleOwner) {
            (binding.clanViewMembersList.adapter as ClanMemberAdapter?)?.promote(vm.selectedClanMember?.id ?: "", it)
        }
        // The !! throws if a null value is posted.
        vm.needToBanUserIdLive.observe(viewLifecycleOwner) {
            (binding.clanViewMembersList.adapter as ClanMemberAdapter?)?.removeUserFromListById(it!!)
        }
        vm.needToShowLeaveConfirmLive.observe(viewLifecycleOwner) {
            // Only true opens the dialog. The confirm label sits on the negative button and calls
            // leaveClan, while the positive cancel button just dismisses.
            if (it == true) {
                val dialog = MaterialAlertDialogBuilder(requireContext())
                    .setIcon(R.drawable.clan_ic)
                    .setTitle(R.string.pavloffme_548)
                    .setMessage(R.string.pavloffme_549)
                    .setPositiveButton(R.string.elsavel_CANCEL, null)
                    .setNegativeButton(R.string.elsavel_CONFIRM) { _, _ ->
                        vm.leaveClan()
                    }
                    .create()
                dialog.show()
            }
        }
        vm.clanBanTimerLive.observe(viewLifecycleOwner) {
            // Any non-null value shows the same error dialog; the timer value itself is not
            // displayed.
            if (it != null) {
                val dialog = MaterialAlertDialogBuilder(requireContext())
                    .setIcon(R.drawable.clan_ic)
                    .setTitle(R.string.elsavel_ERROR)
                    .setMessage(R.string.pavloffme_550)
                    .setPositiveButton(R.string.elsavel_OK, null)
                    .create()
                dialog.show()
            }
        }
    }

    override fun openClan(position: Int) {
        vm.openClan(position)
    }

    override fun openProfile(user: ClanMember, position: Int) {
        // When the model does not allow managing a member with this permission, the member's
        // profile opens in ComposeActivity through a link carrying their id.
        if (!vm.isMemberManageAllowed(user.permission)) {
            startActivity(Intent(requireContext(), ComposeActivity::class.java).also {
                it.setData(Uri.parse("https://links.rewards.example/routing?context=profile&contextData=${user.id}"))
            })
        } else {
            // The management dialog opens only when the model accepts the new selection.
            if (vm.changeMemberSelected(user.id)) {
                // Open dialog to manage this member
                val dialog = ManageClanMemberDialog()
                dialog.show(requireActivity().supportFragmentManager, "ManageClanMemberDialog")
            }
        }
    }

    override fun onClick(view: View) {
        // Every registered button gets the click animation before the action is dispatched by id.
        startAnimationClick(view)
        when (view.id) {
            R.id.exitClanView -> exitFromClanPage()
            R.id.clanViewJoin -> vm.onClickJoin()
            R.id.clanViewSettings -> {
                val dialog = ClanSettingsDialog()
                dialog.show(requireActivity().supportFragmentManager, "ClanSettingsDialog")
            }
            R.id.createOwnClanButton -> {
                // Open create own clan page
                val intent = Intent(requireContext(), CreateOwnClanActivity::class.java)
                startActivity(intent)
            }
            R.id.openClanChat -> {
                // Open clan chat
                val intent = Intent(requireContext(), GlobalChatActivity::class.java)
                // The picture falls back to an empty string, while the name extra may be null.
                intent.putExtra("clan_pic", vm.currentClanLive.value?.pic ?: "")
                startActivity(intent.putExtra("clan_name", vm.currentClanLive.value?.name))
            }
        }
    }

    /**
     * Undoes the clan page. It closes it with an animation and drops the members adapter, so later
     * member updates are ignored. It also hides join, settings and chat, shows the clan list again
     * and restores back-finishes-activity.
     */
    private fun exitFromClanPage() {
        startAnimationCloseLayout(binding.clanView)
        binding.clanViewMembersList.adapter = null
        changeVisibilityInMotionLayout(binding.clanViewJoin, View.GONE)
        // Re-enabled so that the next clan opened animates its page and its members list.
        vm.isAnimationAllowed = true
        changeVisibilityInMotionLayout(binding.clanViewSettings, View.GONE)
        visible(binding.openClanChat, false)

        // Showing list of clans
        visible(binding.allClansView, true)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // OnBackPressed for closing whole page
            requireActivity().finish()
        }
    }


}
