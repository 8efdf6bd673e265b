/*
 * Renders the clan war and clan games screen from LiveData held in a view model shared with the
 * host activity. The view is inflated with everything hidden, and each observer then shows its own
 * section; the no-clan, active-war and war-guide layouts exclude one another. The last war result
 * and the last clan game result share one container and one horizontal list, so whichever arrives
 * last is what shows. The first-time war guide types out two slides, then hands over to the normal
 * war view. Row taps and profile or clan links come back through the listener interfaces this
 * fragment implements.
 */
package app.dordanix.fragments

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dordanix.ClanListInterface
import app.dordanix.ClanMember
import app.dordanix.ClanMemberInterface
import app.dordanix.ClanWar
import app.dordanix.R
import app.dordanix.adapters.ClanGameAdapter
import app.dordanix.adapters.ClanGameUserAdapter
import app.dordanix.adapters.ClanMemberAdapter
import app.dordanix.adapters.UserClanWarResultAdapter
import app.dordanix.databinding.FragmentClanWarBinding
import app.dordanix.dialogs.ClanGameGuideDialog
import app.dordanix.models.ClanActivityModel
import app.dordanix.objects.ClanGame
import app.dordanix.objects.LastClanGame
import app.dordanix.objects.LastClanWar
import app.dordanix.setDefaultAnimationList
import app.dordanix.startAnimationClick
import app.dordanix.startAnimationCloseLayout
import app.dordanix.startAnimationOpenLayout
import app.dordanix.v2.ComposeActivity
import app.dordanix.v2.data.service.AppState
import app.dordanix.visible
import coil3.load
import coil3.request.crossfade
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClanWarFragment : Fragment(), ClanMemberInterface, View.OnClickListener, ClanListInterface {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws, because its getter force-unwraps this field.
     */
    private var _binding: FragmentClanWarBinding? = null
    val binding get() = _binding!!
    private val vm: ClanActivityModel by activityViewModels()

    /**
     * Does nothing unless the war layout is showing. Otherwise it scrolls the top list to its
     * first row and runs the layout's motion transition back to its start state.
     */
    fun moveToStartPosition() {
        if (binding.clanWarLayout.isVisible) {
            binding.clanWarTopList.scrollToPosition(0)
            binding.clanWarLayout.transitionToStart()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every view setup and observer is attached before the root is returned, using
        // viewLifecycleOwner, so observers stop when the view is destroyed.
        _binding = FragmentClanWarBinding.inflate(inflater, container, false)
        views()
        subscribe()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the slide-two animation stops its end action from running. That action would
        // start typing and touch binding after it has been set to null.
        binding.cwSlide2.animate().cancel()
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes the hidden state on to the view model, which only happens when the fragment is
        // hidden or shown rather than replaced.
        vm.onHiddenClanWarFragment(hidden)
    }

    /**
     * Starts with every main section hidden, so nothing shows until the first LiveData value
     * decides which one applies.
     */
    private fun views() {
        visible(binding.clanWarNoClanLayout, false)
        visible(binding.clanWarLayout, false)
        visible(binding.clanWarGuide, false)
        visible(binding.clanGamesLayout, false)
    }

    private fun subscribe() {
        // Only a false value is handled here. A true value leaves the views alone, and the war
        // observers decide what appears.
        vm.isUserInClanLive.observe(viewLifecycleOwner) {
            if (!it) {
                visible(binding.clanWarNoClanLayout, true)
                visible(binding.clanWarLayout, false)
                visible(binding.clanWarGuide, false)
                binding.clanWarNoClanText.text = getString(R.string.pavloffme_538)
                visible(binding.lastClanWarLay, false)
                visible(binding.lastClanWarRecyclerView, false)
            }
        }
        vm.warLive.observe(viewLifecycleOwner) {
            // A null war means no war is running. The no-clan panel is reused with a message that
            // includes the hours until the next war.
            if (it == null) {
                visible(binding.clanWarNoClanLayout, true)
                visible(binding.clanGamesLayout, false)
                visible(binding.clanWarLayout, false)
                visible(binding.clanWarGuide, false)
                visible(binding.clanGamesLayout, false)
                binding.clanWarNoClanText.text = getString(R.string.pavloffme_539, vm.nextClanWarHours)
            } else {
                // The guide is shown only while the view model reports it has not been seen.
                // Otherwise the war view is drawn directly.
                if (vm.wasClanWarGuideShowed()) {
                    clanWar(it)
                } else {
                    clanWarGuide(it)
                }
            }
        }
        // Every emission builds a fresh layout manager and adapter, so the list is fully rebuilt
        // rather than updated item by item.
        vm.clanWarTopLive.observe(viewLifecycleOwner) {
            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.clanWarTopList.layoutManager = layoutManager
            // Four localized labels are handed to the adapter for its statistic columns.
            val statistic = arrayListOf(
                getString(R.string.pavloffme_529),
                getString(R.string.pavloffme_530), getString(R.string.pavloffme_531), getString(R.string.pavloffme_532)
            )
            // The current user's id lets the adapter single out the user's own row; the bold font
            // is used when available, else plain sans-serif.
            val adapter =
                ClanMemberAdapter(it, statistic, this@ClanWarFragment, AppState.userId.toString(), getString(R.string.elsavel_s71),
                    premiumTypeface = ResourcesCompat.getFont(requireContext(), R.font.inter_extrabold) ?: Typeface.SANS_SERIF, commonTypeface = Typeface.SANS_SERIF
                ) {
                }
            binding.clanWarTopList.adapter = adapter
            setDefaultAnimationList(binding.clanWarTopList, requireContext())
        }
        vm.lastClanWarLive.observe(viewLifecycleOwner) { war ->
            viewLifecycleOwner.lifecycleScope.launch {
                // A non-null war switches the shared container to the war-result block and hides
                // the clan-game block. A null war only closes the container, and only if it is
                // open.
                if (war != null) {
                    visible(binding.clanWarLastResultLay, true)
                    visible(binding.clanGameLastResultLay, false)
                    // The open animation runs only when the container is hidden, so repeated
                    // results do not replay it.
                    if (!binding.lastClanWarLay.isVisible) {
                        startAnimationOpenLayout(binding.lastClanWarLay)
                    }
                    binding.lastClanWarFirstClanPic.load(war.ownClanPic) {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                    }
                    binding.lastClanWarSecondClanPic.load(war.enemyClanPic) {
                        crossfade(true)
                        transformations(CircleCropTransformation())
                    }
                    // Points are shown in thousands with one decimal: 12345 becomes "12.3", then
                    // "12.3k ⭐️". The default-locale format may print a comma, as in "12,3".
                    val firstClanRes = String.format("%.1f", war.ownClanPoints / 1000.0)
                    val secondClanRes = String.format("%.1f", war.enemyClanPoints / 1000.0)
                    binding.lastClanWarFirstClanStars.text = "${firstClanRes}k ⭐️"
                    binding.lastClanWarSecondClanStars.text = "${secondClanRes}k ⭐️"
                    // The win flag picks both the label and its color, green for a win and the
                    // like color for a loss.
                    binding.lastClanWarResultText.text = getString(if (war.winStatus) R.string.pavloffme_674 else R.string.pavloffme_675)
                    binding.lastClanWarResultText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (war.winStatus) R.color.success_green else R.color.likeColor
                        )
                    )

                    // This list is shared with the clan-game result. Setting a new adapter
                    // replaces the previous result's rows.
                    val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    binding.lastClanWarRecyclerView.layoutManager = layoutManager
                    val typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_extrabold) ?: Typeface.SANS_SERIF
                    binding.lastClanWarRecyclerView.adapter =
                        UserClanWarResultAdapter(war.users, typeface, Typeface.SANS_SERIF, AppState.userId.toString(), this@ClanWarFragment)
                    setDefaultAnimationList(binding.lastClanWarRecyclerView, requireContext())
                } else {
                    if (binding.lastClanWarLay.isVisible) {
                        startAnimationCloseLayout(binding.lastClanWarLay)
                    }
                }
            }
        }
        // Each new clan game value redraws the whole games section through clanGame.
        vm.clanGameLive.observe(viewLifecycleOwner) {
            clanGame(it)
        }
        vm.lastClanGameLive.observe(viewLifecycleOwner) { game ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Mirrors the war-result observer but flips the two blocks: the game result shows
                // and the war result hides.
                visible(binding.clanWarLastResultLay, false)
                visible(binding.clanGameLastResultLay, true)
                if (!binding.lastClanWarLay.isVisible) {
                    startAnimationOpenLayout(binding.lastClanWarLay)
                }
                binding.clanGameLastResultPic.load(game.ownClanPic) {
                    crossfade(true)
                }
                binding.clanGameLastPlaceText.text = getString(R.string.pavloffme_707, game.place)
                // Places 1 to 3 are shown in green; place 4 or lower uses the like color.
                binding.clanGameLastPlaceText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (game.place > 3) R.color.likeColor else R.color.success_green
                    )
                )
                binding.clanGameLastResultScoreText.text = "${game.ownClanPoints} ⭐️"

                val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                binding.lastClanWarRecyclerView.layoutManager = layoutManager
                val typeface = ResourcesCompat.getFont(requireContext(), R.font.inter_extrabold) ?: Typeface.SANS_SERIF
                binding.lastClanWarRecyclerView.adapter =
                    UserClanWarResultAdapter(game.users, typeface, Typeface.SANS_SERIF, AppState.userId.toString(), this@ClanWarFragment)
                setDefaultAnimationList(binding.lastClanWarRecyclerView, requireContext())
            }
        }
    }

    /**
     * Opens the member's profile by sending a deep-link URI, with context=profile and the member's
     * id, to the Compose activity. The position is not used.
     */
    override fun openProfile(user: ClanMember, position: Int) {
        startActivity(
            Intent(requireContext(), ComposeActivity::class.java).apply {
                data = Uri.parse("https://links.rewards.example/routing?context=profile&contextData=${user.id}")
            }
        )
    }

    /**
     * Same deep link as above, for callers that have only a user id.
     */
    override fun openProfile(userId: String) {
        startActivity(
            Intent(requireContext(), ComposeActivity::class.java).apply {
                data = Uri.parse("https://links.rewards.example/routing?context=profile&contextData=${userId}")
            }
        )
    }

    /**
     * Shows the games section, then fills two lists: one vertical list of member rows and one
     * horizontal list of user rows.
     */
    private fun clanGame(data: ClanGame) {
        visible(binding.clanGamesLayout, true)
        binding.clanGamesMemberRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.clanGamesMemberRecycler.adapter = ClanGameAdapter(data.members, this)
        binding.clanGamesUserRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.clanGamesUserRecycler.adapter = ClanGameUserAdapter(data.users, AppState.userId.toString(),
            ResourcesCompat.getFont(requireContext(), R.font.inter_extrabold) ?: Typeface.SANS_SERIF, Typeface.SANS_SERIF, this)
        // The three decorative images load from fixed remote addresses inside the view's lifecycle
        // scope.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.clanGamesBackground.load("https://res.app.example/app_res/clan_games_background.png") {
                crossfade(true)
            }
            binding.clanGamesBankAdBoostPic.load("https://res.app.example/app_res/ad_boost.png") {
                crossfade(true)
            }
            binding.clanGamesBankPic.load("https://res.app.example/app_res/ClanBank.png") {
                crossfade(true)
            }
        }
        binding.clanGamesRulesText.text = data.rules
        binding.clanGamesCashReward.text = "${data.cashReward} 🍊"
        binding.clanGamesKeysReward.text = "${data.keysReward} \uD83D\uDD11"
        binding.clanGamesAdBoostReward.text = "+ ${data.adBoostReward}%"
        // The guide button is shown and clickable only until the view model reports the clan game
        // guide as seen. After that its listener is cleared.
        visible(binding.showClanGameGuideButton, !vm.wasClanGameGuideShowed())
        binding.showClanGameGuideButton.setOnClickListener(if (!vm.wasClanGameGuideShowed()) this else null)
        // The remaining hours go into a formatted string resource.
        binding.clanGameTimer.text = getString(R.string.pavloffme_714, data.hoursLeft)
    }

    private fun clanWar(war: ClanWar) {
        // Runs on the view's lifecycle scope, so all of this work is dropped if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            visible(binding.clanWarNoClanLayout, false)
            visible(binding.clanWarLayout, true)
            visible(binding.clanWarGuide, false)
            binding.clanWarTimer.text = getString(R.string.pavloffme_541, war.endHours)
            binding.bankCash.text = "${war.cash} 🍊"
            binding.bankKeys.text = "${war.keys} \uD83D\uDD11"
            binding.bankAdBoost.text = "+ ${war.adBoost}%"
            binding.clanWarConditions.text = war.conditions
            // The boost icon loads in a child coroutine, so it does not hold up the rest of the
            // setup.
            launch {
                binding.bankAdBoostPic.load("https://res.app.example/app_res/ad_boost.png") {
                    crossfade(true)
                }
            }
            binding.clanPic1.load(war.clanPic1) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
            binding.clanPic2.load(war.clanPic2) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
            binding.clanPoints1.text = "${war.clanPoints1} ⭐️"
            binding.clanPoints2.text = "${war.clanPoints2} ⭐️"
            // The divider line fades from 0 to 1 alpha at the same time as the two clan cards.
            binding.clanWarLine.alpha = 0f

            binding.clanLay1.apply {
                alpha = 0f
                // Starting one full root width to the left makes the first card slide in from off
                // screen. If the root has not been measured yet, the width is 0 and the card only
                // fades in.
                translationX = -binding.root.width.toFloat() // старт за экраном
            }

            binding.clanLay2.apply {
                alpha = 0f
                translationX = binding.root.width.toFloat() // старт за экраном
            }

            // Both cards move over 1000 ms, and the mild overshoot of 0.6 lets them pass their
            // rest position slightly before settling.
            binding.clanLay1.animate()
                .alpha(1f)
                .translationX(0f)
                .setDuration(1000L)
                .setInterpolator(OvershootInterpolator(0.6f))
                .start()

            binding.clanLay2.animate()
                .alpha(1f)
                .translationX(0f)
                .setDuration(1000L)
                .setInterpolator(OvershootInterpolator(0.6f))
                .start()

            binding.clanWarLine.animate()
                .alpha(1f)
                .setDuration(1000L)
                .start()

            // The card listeners are set after the animations start. Taps route to onClick, which
            // opens the own or opposing clan page.
            binding.clanLay1.setOnClickListener(this@ClanWarFragment)
            binding.clanLay2.setOnClickListener(this@ClanWarFragment)
        }
    }

    /**
     * Plays the first-run guide as a chain of steps. Slide one is typed out, then held for 3 s;
     * slide two pops in and is typed, then held for 3 s; finally the normal war view is drawn.
     */
    private fun clanWarGuide(war: ClanWar) {
        viewLifecycleOwner.lifecycleScope.launch {
            visible(binding.clanWarNoClanLayout, false)
            visible(binding.clanWarLayout, false)
            visible(binding.clanWarGuide, true)
            //первый слайд
            //при первом запуске показываем гайд
            visible(binding.cwSlide1Text, true)
            visible(binding.cwSlide1Lay1, true)
            visible(binding.cwSlide1Lay2, true)
            visible(binding.cwSlide2, false)
            // The clan pictures on slide one use the same circle crop as the cards in the war
            // view.
            binding.cwSlide1Pic1.load(war.clanPic1) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
            binding.cwSlide1Pic2.load(war.clanPic2) {
                crossfade(false)
                transformations(CircleCropTransformation())
            }
            binding.bankGuideAdBoostPic.load("https://res.app.example/app_res/ad_boost.png") {
                crossfade(true)
            }
            // Everything after this runs in the callback, so slide two starts only after slide one
            // has finished typing and its 3 s pause has passed.
            printTextWithDelay(binding.cwSlide1Text, getString(R.string.pavloffme_545), endDelay = 3000L, endAction = {
                listOf(binding.cwSlide1Text, binding.cwSlide1Lay1, binding.cwSlide1Lay2).forEach {
                    visible(it, false)
                }
                visible(binding.cwSlide2, true)
                //второй слайд
                binding.cwSlide2.alpha = 0.7f
                binding.cwSlide2.scaleX = 0.96f
                binding.cwSlide2.scaleY = 0.96f

                binding.cwSlide2.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(600L)
                    .setInterpolator(OvershootInterpolator())
                    .withEndAction {
                        // Typing for slide two starts only after the pop-in animation ends
                        // normally. The cancel in onDestroyView relies on this to stop the chain.
                        printTextWithDelay(binding.cwSlide2Text, getString(R.string.pavloffme_546), endDelay = 3000L, endAction = {
                            clanWar(war)
                        })
                    }
            })
        }
    }

    /**
     * Types text out one character at a time on the main thread. With the 50 ms default, a
     * 40-character string makes 41 updates and takes about 2.05 s before endDelay and endAction.
     */
    private fun printTextWithDelay(textView: TextView, text: String, charDelay: Long = 50L, startDelay: Long = 0L, endDelay: Long = 0L, endAction: () -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(startDelay)
            textView.isVisible = true
            // The range includes text.length, so the first update sets an empty string and the
            // last sets the full text.
            for (i in 0..text.length) {
                textView.text = text.substring(0, i)
                delay(charDelay)
            }
            delay(endDelay)
            // endAction runs only if the coroutine was not cancelled. Destroying the view cancels
            // the scope and stops the guide chain here.
            endAction()
        }
    }

    override fun onClick(view: View) {
        // Every handled click first plays the shared click animation, then dispatches on the view
        // id; other ids only animate.
        startAnimationClick(view)
        when (view.id) {
            R.id.clanLay1 -> vm.openMyClanPage()
            R.id.clanLay2 -> vm.openOpponentClanPage()
            R.id.showClanGameGuideButton -> {
                ClanGameGuideDialog().show(requireActivity().supportFragmentManager, "ClanGameGuideDialog")
            }
        }
    }

    /**
     * Clan taps from the lists are passed to the view model, which handles opening the clan page.
     */
    override fun openClan(clanId: String) {
        vm.openClanPageFromOtherFragment(clanId)
    }
}
