/*
 * Shows the clan-war screen, driven by a view model shared with the host activity. Three observers
 * react to clan membership, the current war and the top-members list, and each one switches
 * between the no-clan panel, the war panel and the guide panel. When a war arrives, the fragment
 * either fills the war panel at once or first plays a two-slide typed-text guide that ends by
 * calling clanWar. The binding is only valid between onCreateView and onDestroyView, so the work
 * tied to the view runs on the view lifecycle scope and is dropped when the view goes.
 */
package app.elsavel

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.elsavel.adapters.ClanMemberAdapter
import app.elsavel.databinding.FragmentClanWarBinding
import app.elsavel.models.ClanActivityModel
import app.elsavel.models.ClanActivityModelFactory
import coil.load
import coil.transform.CircleCropTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClanWarFragment : Fragment(), ClanMemberInterface, View.OnClickListener {

    private var _binding: FragmentClanWarBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so callers such as moveToStartPosition must
     * only run while the view exists.
     */
    internal val binding get() = _binding!!


    /**
     * The model is scoped to the activity, so every fragment of that activity sees the same
     * instance and its LiveData.
     */
    private val vm by activityViewModels<ClanActivityModel> {
        ClanActivityModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // views and subscribe both read binding, so they must run after inflation.
        _binding = FragmentClanWarBinding.inflate(inflater, container, false)

        views()
        subscribe()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the guide's slide-2 animation before the binding is dropped, so its
        // withEndAction never runs against a null binding.
        binding.cwSlide2.animate().cancel()
        _binding = null
    }

    fun moveToStartPosition() {
        // Resets the list scroll and the transition only when the war panel is showing; otherwise
        // the call does nothing.
        if (binding.clanWarLayout.visibility == View.VISIBLE) {
            binding.clanWarTopList.scrollToPosition(0)
            binding.clanWarLayout.transitionToStart()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        vm.onHiddenClanWarFragment(hidden)
    }

    private fun views() {
        // All three panels start hidden until one of the observers chooses which one to show.
        binding.clanWarNoClanLayout.visible(false)
        binding.clanWarLayout.visible(false)
        binding.clanWarGuide.visible(false)
    }

    private fun subscribe() {

        vm.isUserInClanLive.observe(viewLifecycleOwner){
            // Only false changes the screen; true leaves the choice of panel to the warLive
            // observer.
            if (!it) {
                binding.clanWarNoClanLayout.visible(true)
                binding.clanWarLayout.visible(false)
                binding.clanWarGuide.visible(false)
                binding.clanWarNoClanText.text = getString(R.string.pavloffme_538)
            }
        }

        // A null war shows the no-clan panel with the hours until the next war. A non-null war
        // goes straight to clanWar once the model reports that the guide was shown, otherwise it
        // plays the guide first.
        vm.warLive.observe(viewLifecycleOwner){ cw->
            cw?.let {
                if (vm.wasClanWarGuideShowed()) clanWar(it)
                else clanWarGuide(it)
            } ?: run {
                binding.clanWarNoClanLayout.visible(true)
                binding.clanWarLayout.visible(false)
                binding.clanWarGuide.visible(false)
                binding.clanWarNoClanText.text = getString(R.string.pavloffme_539, vm.nextClanWarHours)
            }
        }

        vm.clanWarTopLive.observe(viewLifecycleOwner){ members->
            binding.clanWarTopList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Each emission builds a new layout manager and adapter instead of updating the old
            // ones, so the scroll position resets. The title font falls back to sans-serif if the
            // resource font can't be loaded.
            binding.clanWarTopList.adapter = ClanMemberAdapter(
                members,
                arrayListOf(
                    getString(R.string.pavloffme_529),
                    getString(R.string.pavloffme_530),
                    getString(R.string.pavloffme_531),
                    getString(R.string.pavloffme_532)
                ),
                this@ClanWarFragment,
                vm.getUid(),
                getString(R.string.elsavel_s71),
                ResourcesCompat.getFont(requireContext(), R.font.inter_extrabold) ?: Typeface.SANS_SERIF,
                Typeface.SANS_SERIF
            )
            binding.clanWarTopList.setDefaultAnimationList(requireContext())
        }

    }

    override fun openProfile(user: ClanMember, position: Int) {
        // The profile screen receives the member's id under the "profile_id" extra.
        startActivity(Intent(requireContext(), ProfileView2::class.java).putExtra("profile_id", user.id))
    }

    private fun clanWar(cw: ClanWar){
        viewLifecycleOwner.lifecycleScope.launch {
            binding.clanWarNoClanLayout.visible(false)
            binding.clanWarLayout.visible(true)
            binding.clanWarGuide.visible(false)

            // war info
             binding.clanWarTimer.text = getString(R.string.pavloffme_541, cw.endHours)
            binding.bankCash.text = "${cw.cash} ${"\uD83C\uDF4A"}"
            binding.bankKeys.text = "${cw.keys} ${"\uD83D\uDD11"}"
            binding.bankAdBoost.text = "+ ${cw.adBoost}${"%"}"

            binding.clanWarConditions.text = cw.conditions

            // This launch uses a separate main-thread scope, not the view lifecycle scope, so it
            // isn't cancelled together with the view.
            CoroutineScope(Dispatchers.Main).launch {
                binding.bankAdBoostPic.load("https://assets.example/app_res/ad_boost.png") {
                    crossfade(true)
                }
            }

            // clan info
            binding.clanPic1.load(cw.clanPic1) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
            binding.clanPic2.load(cw.clanPic2) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }

            binding.clanPoints1.text = "${cw.clanPoints1} ${"\u2B50\uFE0F"}"
            binding.clanPoints2.text = "${cw.clanPoints2} ${"\u2B50\uFE0F"}"

            // Both clan layouts start transparent and one full root width off-screen, clan 1 to
            // the left and clan 2 to the right. With a root width of 1080 px, clanLay1 starts at
            // -1080 and slides to 0 over 1000 ms with a slight overshoot (tension 0.6). If the
            // root isn't laid out yet, the width is 0 and the layouts only fade in.
            binding.clanWarLine.alpha = 0f
            binding.clanLay1.alpha = 0f
            binding.clanLay1.translationX = -binding.root.width.toFloat()
            binding.clanLay2.alpha = 0f
            binding.clanLay2.translationX = binding.root.width.toFloat()

            binding.clanLay1.animate()
                .alpha(1f)
                .translationX(0f)
                .setDuration(1000)
                .setInterpolator(OvershootInterpolator(0.6f))
                .start()

            binding.clanLay2.animate()
                .alpha(1f)
                .translationX(0f)
                .setDuration(1000)
                .setInterpolator(OvershootInterpolator(0.6f))
                .start()

            binding.clanWarLine.animate()
                .alpha(1f)
                .setDuration(1000)
                .start()

            // Listeners are set every time this runs. onClick tells the two layouts apart by view
            // id.
            binding.clanLay1.setOnClickListener(this@ClanWarFragment)
            binding.clanLay2.setOnClickListener(this@ClanWarFragment)

        }
    }

    private fun clanWarGuide(cw: ClanWar){
        viewLifecycleOwner.lifecycleScope.launch {
            binding.clanWarNoClanLayout.visible(false)
            binding.clanWarLayout.visible(false)
            binding.clanWarGuide.visible(true)

            // The guide always restarts from slide 1, with slide 2 hidden.
            binding.cwSlide1Text.visible(true)
            binding.cwSlide1Lay1.visible(true)
            binding.cwSlide1Lay2.visible(true)
            binding.cwSlide2.visible(false)

            binding.cwSlide1Pic1.load(cw.clanPic1) {
                crossfade(true)
                transformations(CircleCropTransformation())
            }
            binding.cwSlide1Pic2.load(cw.clanPic2) {
                crossfade(false)
                transformations(CircleCropTransformation())
            }
            binding.bankGuideAdBoostPic.load("https://assets.example/app_res/ad_boost.png") {
                crossfade(true)
            }

            // Slide 1 types its text and then waits 3 s. Then the slide-1 views hide and slide 2
            // grows from 0.96 scale and 0.7 alpha over 600 ms. When that animation ends, slide 2
            // types its text, waits another 3 s and hands over to clanWar.
            printTextWithDelay(
                binding.cwSlide1Text,
                getString(R.string.pavloffme_545),
                endDelay = 3000
            ) {
                val viewsToFade = listOf(
                    binding.cwSlide1Text,
                    binding.cwSlide1Lay1,
                    binding.cwSlide1Lay2
                )
                for (view in viewsToFade) { view.visible(false) }

                binding.cwSlide2.visible(true)

                binding.cwSlide2.alpha = 0.7f
                binding.cwSlide2.scaleX = 0.96f
                binding.cwSlide2.scaleY = 0.96f
                binding.cwSlide2
                    .animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(600)
                    .setInterpolator(OvershootInterpolator())
                    .withEndAction {
                        printTextWithDelay(
                            binding.cwSlide2Text,
                            getString(R.string.pavloffme_546),
                            endDelay = 3000
                        ) {
                            clanWar(cw)
                        }
                    }
            }
        }



    }

    /**
     * Types text into the view one character at a time, then runs endAction. The loop covers
     * 0..length inclusive, so "abc" shows "", "a", "ab" and "abc", with delay ms after each step:
     * 200 ms at the default 50 ms, then endDelay. Because the coroutine runs on the view lifecycle
     * scope, destroying the view cancels it and endAction is skipped.
     */
    private fun printTextWithDelay(
        textView: TextView,
        text: String,
        delay: Long = 50,
        startDelay: Long = 0,
        endDelay: Long = 0,
        endAction: () -> Unit
    ) {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(startDelay)
            textView.visibility = View.VISIBLE
            for (i in 0..text.length) {
                textView.text = text.substring(0, i)
                delay(delay)
            }
            delay(endDelay)
            endAction()
        }
    }

    override fun onClick(view: View) {
        // The click animation plays for any view, but only the two clan layouts lead to a model
        // call; other ids are ignored.
        view.startAnimationClick()
        when(view.id){
            R.id.clanLay1 -> vm.openMyClanPage()
            R.id.clanLay2 -> vm.openOpponentClanPage()
        }
    }

}
