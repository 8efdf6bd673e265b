/*
 * Drives a two-state clan screen from an activity-scoped ClanActivityModel: a list of all clans
 * (allClansView) and a single clan page (clanView) with its member list. views() sets the initial
 * visibility and click listeners, then subscribe() attaches LiveData observers that redraw the
 * page as the model emits. Click and list callbacks go to the model or open dialogs and
 * activities. The back-press behaviour changes with the state: opening a clan registers an enabled
 * callback that leaves the page, and leaving registers a disabled one that would finish the
 * activity.
 */
package app.elsavel

import android.content.Intent
import android.graphics.Typeface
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
import app.elsavel.adapters.ClanListAdapter
import app.elsavel.adapters.ClanMemberAdapter
import app.elsavel.bottom_sheet.ClanSettingsDialog
import app.elsavel.bottom_sheet.ManageClanMemberDialog
import app.elsavel.databinding.FragmentMyClanBinding
import app.elsavel.models.ClanActivityModel
import app.elsavel.models.ClanActivityModelFactory
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

class MyClanFragment: Fragment(), ClanListInterface, ClanMemberInterface, View.OnClickListener {
    private var _binding: FragmentMyClanBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every helper here must run
     * only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the model and its LiveData outlive view recreation and are
     * shared with any fragment that requests it the same way.
     */
    private val vm: ClanActivityModel by activityViewModels { ClanActivityModelFactory(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyClanBinding.inflate(inflater, container, false)

        // Registered with enabled false, so this callback only runs if something later enables it.
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            requireActivity().finish()
        }

        // views() sets the default hidden states first; the observers in subscribe() then
        // overwrite them as values arrive.
        views()
        subscribe()

        return binding.root
    }


    /**
     * Reads binding, so callers must invoke it only while the view exists; it resets whichever
     * page is showing by scrolling its list to the top and moving its motion layout back to the
     * start state.
     */
    fun moveToStartPosition() {

        binding.let { b ->

            if (b.allClansView.visibility == View.VISIBLE) {
                b.clanList.scrollToPosition(0)
                b.allClansView.transitionToStart()
            }

            if (b.clanView.visibility == View.VISIBLE) {
                b.clanViewMembersList.scrollToPosition(0)
                b.clanView.transitionToStart()
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view hierarchy.
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Each time the fragment is hidden, another disabled finish callback is added on top of
        // the earlier ones.
        if (hidden) {
            requireActivity().onBackPressedDispatcher.addCallback(this, false) {
                requireActivity().finish()
            }
        }

    }


    private fun views() {

        // Both pages start hidden; the settings button starts gone until the inClan observer
        // allows it.
        visible(binding.clanView, false)
        visible(binding.allClansView, false)
        changeVisibilityInMotionLayout(binding.clanViewSettings, View.GONE)

        // Click listeners are set inside the view lifecycle scope, so the coroutine is cancelled
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            listOf(
                binding.exitClanView,
                binding.clanViewJoin,
                binding.clanViewSettings,
                binding.openClanChat,
                binding.createOwnClanButton
            ).forEach { vw -> vw.setOnClickListener(this@MyClanFragment) }
        }

        binding.clanViewMembersList.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )


        // Only an explicit false counts: a null in-clan value or a clan_id extra in the launching
        // intent keeps the clan list hidden.
        visible(binding.allClansView, vm.isUserInClanLive.value == false && requireActivity().intent.getStringExtra("clan_id") == null)

        changeVisibilityInMotionLayout(binding.createOwnClanButton, if (vm.accountStatus) View.VISIBLE else View.GONE)

    }

    private fun subscribe() {

        vm.isUserInClanLive.observe(viewLifecycleOwner) { status ->
            binding.myClanTitle.text = getString(if (status) R.string.pavloffme_540 else R.string.pavloffme_524)
        }

        // Each emission replaces both the layout manager and the adapter; the list animation only
        // plays when the user is not known to be in a clan.
        vm.clanListLive.observe(viewLifecycleOwner) { clanList ->
            binding.clanList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.clanList.adapter = ClanListAdapter(clanList, this, getString(R.string.pavloffme_554))
            if (vm.isUserInClanLive.value != true) {
                setDefaultAnimationList(binding.clanList, requireContext())
            }
        }
        // Fires whenever a clan is opened; it animates the page open only while the model allows
        // animation.
        vm.currentClanLive.observe(viewLifecycleOwner) { clan ->


            if (vm.isAnimationAllowed) {
                startAnimationOpenLayout(binding.clanView)
            }

            binding.clanViewName.text = clan.name
            binding.clanViewDescription.text = clan.description
            // A nonzero premium value picks the alternative member-count string.
            binding.clanViewMembersTitle.text =
                if (clan.premium != 0) getString(R.string.pavloffme_595, clan.members.toString())
                else getString(R.string.pavloffme_528, clan.members.toString())
            binding.clanViewPic.load(clan.pic) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
            binding.clanViewTrophy.text = getString(R.string.pavloffme_551, clan.trophy.toString())
            binding.clanViewWins.text = getString(R.string.pavloffme_552, clan.winsText)
            // Counts of one million or more are shortened, e.g. 2345678 becomes 2345678 / 1000000
            // = 2.345678, formatted "%.2f" to "2.35m"; smaller counts are passed unchanged.
            binding.clanViewTotalStars.text = getString(R.string.pavloffme_553,
                (if (clan.totalStars >= 1000_000) {
                    "${String.format("%.2f", (clan.totalStars.toDouble() / 1000_000))}m"
                } else clan.totalStars))


            //for clanView onBackPressed
            requireActivity().onBackPressedDispatcher.addCallback(this, true) {
                // The callback disables itself before leaving, so the next back press reaches the
                // earlier callbacks.
                isEnabled = false
                exitFromClanPage()
            }


        }
        // A new member adapter is built for each list; the bold font falls back to SANS_SERIF if
        // it cannot be loaded.
        vm.clanMembersLive.observe(viewLifecycleOwner) { clanMembers ->

            binding.clanViewMembersList.adapter = ClanMemberAdapter(
                clanMembers, arrayListOf(
                    getString(R.string.pavloffme_529),
                    getString(R.string.pavloffme_530),
                    getString(R.string.pavloffme_531),
                    getString(R.string.pavloffme_532)
                ),
                this,
                vm.uid,
                getString(R.string.elsavel_s71),
                ResourcesCompat.getFont(requireContext(), R.font.inter_extrabold)
                    ?: Typeface.SANS_SERIF,
                Typeface.SANS_SERIF
            )
            if (vm.isAnimationAllowed) {
                setDefaultAnimationList(binding.clanViewMembersList, requireContext())
            }

            // Snaps the clan page motion layout to its start state once the member list is set.
            binding.clanView.jumpToState(R.id.start)

        }

        vm.inClanLive.observe(viewLifecycleOwner) { inClan ->

            changeVisibilityInMotionLayout(binding.clanViewJoin, View.VISIBLE)

            // A member sees the join button with the in-clan label and colour, plus the clan chat
            // button.
            if (inClan) {

                binding.clanViewJoin.text = getString(R.string.pavloffme_533)
                binding.clanViewJoin.setTextColor(ContextCompat.getColor(requireContext(), R.color.likeColor))

                // The settings button is shown only at a permission level of 2 or more.
                if (vm.clanPermission >= 2) {
                    changeVisibilityInMotionLayout(binding.clanViewSettings, View.VISIBLE)
                }

                startAnimationOpenLayout(binding.openClanChat)

            } else {

                val currentClan = vm.currentClanLive.value


                // A non-member sees the join label only when not in any clan and the open clan is
                // loaded and not full; otherwise the button is gone.
                if (vm.isUserInClanLive.value == false && currentClan != null && currentClan.isNotFull()) {
                    binding.clanViewJoin.text = getString(R.string.pavloffme_526)
                    binding.clanViewJoin.setTextColor(ContextCompat.getColor(requireContext(), R.color.RefsText))
                } else {
                    changeVisibilityInMotionLayout(binding.clanViewJoin, View.GONE)
                }

                changeVisibilityInMotionLayout(binding.clanViewSettings, View.GONE)

                visible(binding.openClanChat, false)

            }

        }

        // A null value means the user left and must be removed; a member value is appended, and
        // itemCount is read after the add, so the scroll targets the new last row.
        vm.needToAddUserInList.observe(viewLifecycleOwner) { clanMember ->
            if (clanMember == null) {
                // have to remove user from list

                (binding.clanViewMembersList.adapter)?.let { adapter ->
                    (adapter as ClanMemberAdapter).removeUserFromList()
                }

            } else {
                (binding.clanViewMembersList.adapter)?.let { adapter ->
                    (adapter as ClanMemberAdapter).addUserToList(clanMember)
                    // Прокрутка списка вниз после добавления нового участника
                    binding.clanViewMembersList.smoothScrollToPosition(adapter.itemCount - 1)
                }
            }
        }

        // Applies the new permission to the currently selected member's row.
        vm.newMemberPermission.observe(viewLifecycleOwner) { newMemberPermission ->
            (binding.clanViewMembersList.adapter)?.let { adapter ->
                (adapter as ClanMemberAdapter).promote(vm.selectedClanMember?.id ?: "", newMemberPermission)
            }
        }

        // These list updates are skipped when no adapter is attached, as after exitFromClanPage.
        vm.needToBanUserIdLive.observe(viewLifecycleOwner) { userIdToKick ->
            (binding.clanViewMembersList.adapter)?.let { adapter ->
                (adapter as ClanMemberAdapter).removeUserFromListById(userIdToKick)
            }
        }

        // Only true shows the dialog; the positive button cancels with no action, and leaving the
        // clan is on the negative button.
        vm.needToShowLeaveConfirmLive.observe(viewLifecycleOwner) { yes ->
            if (yes == true) {
                MaterialAlertDialogBuilder(requireContext())
                    .setIcon(R.drawable.clan_ic)
                    .setTitle(R.string.pavloffme_548)
                    .setMessage(R.string.pavloffme_549)
                    .setPositiveButton(R.string.elsavel_CANCEL, null)
                    .setNegativeButton(R.string.elsavel_CONFIRM) { _, _ ->
                        vm.leaveClan()
                    }
                    .create()
                    .show()
            }
        }

        // Any non-null timer value shows a fixed error dialog; the value itself is not displayed.
        vm.clanBanTimerLive.observe(viewLifecycleOwner) { time ->
            if (time != null) {

                MaterialAlertDialogBuilder(requireContext())
                    .setIcon(R.drawable.clan_ic)
                    .setTitle(R.string.elsavel_ERROR)
                    .setMessage(R.string.pavloffme_550)
                    .setPositiveButton(R.string.elsavel_OK, null)
                    .create()
                    .show()
            }
        }


    }


    // methods and interfaces implementation
    override fun openClan(position: Int) {
        vm.openClan(position)
    }

    override fun openProfile(user: ClanMember, position: Int) {

        // Members whose permission the model lets this user manage get the management dialog,
        // shown only if the selection change succeeds; all others open the profile screen.
        if (vm.isMemberManageAllowed(user.permission)) {
            if (vm.changeMemberSelected(member = user.id)) {
                ManageClanMemberDialog().show(requireActivity().supportFragmentManager, "ManageClanMemberDialog")
            }
        } else {
            startActivity(Intent(requireContext(), ProfileView2::class.java).putExtra("profile_id", user.id))
        }

    }
    override fun onClick(view: View) {

        // Every click plays the press animation before being dispatched by view id.
        startAnimationClick(v = view)

        when (view.id) {
            R.id.exitClanView -> exitFromClanPage()

            R.id.clanViewJoin -> vm.onClickJoin()

            R.id.clanViewSettings -> ClanSettingsDialog().show(requireActivity().supportFragmentManager, "ClanSettingsDialog")

            R.id.createOwnClanButton -> startActivity(Intent(requireContext(), CreateOwnClanActivity::class.java))

            // The chat screen gets the open clan's picture and name; the name extra may be null if
            // no clan is loaded.
            R.id.openClanChat -> startActivity(
                Intent(requireContext(), GlobalChatActivity::class.java)
                    .putExtra("clan_pic", vm.currentClanLive.value?.pic ?: "")
                    .putExtra("clan_name", vm.currentClanLive.value?.name)
            )

        }

    }

    //exit from clan page
    private fun exitFromClanPage() {

        // close clanView
        startAnimationCloseLayout(binding.clanView)
        // Detaching the adapter makes the member-list observers skip later updates until a new
        // list arrives.
        binding.clanViewMembersList.adapter = null
        changeVisibilityInMotionLayout(binding.clanViewJoin, View.GONE)
        // Re-enables the opening animation for the next clan shown.
        vm.isAnimationAllowed = true
        changeVisibilityInMotionLayout(binding.clanViewSettings, View.GONE)
        visible(binding.openClanChat, false)

        // Leaving a clan page always returns to the all-clans list.
        visible(binding.allClansView, true)

        //for close this fragment
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            // Registered disabled, in place of the enabled callback that the clan page removed
            // from use.
            requireActivity().finish()
        }

    }

}
