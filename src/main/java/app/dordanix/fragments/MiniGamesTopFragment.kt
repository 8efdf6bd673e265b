/*
 * The topListLive observer splits each list. Entries 0 to 2 fill the podium views by index, and
 * the rest go to TopListTypeAdapter together with the current user id and TOP_REWARD. rocketsLive
 * toggles the user's own score panel, and countdownDataLive sets the countdown text.
 * onHiddenChanged reports the tab's visibility to the model, which the activity's show and hide
 * transactions trigger.
 */
package app.dordanix.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.dordanix.adapters.TopListTypeAdapter
import app.dordanix.databinding.FragmentMiniGamesTopBinding
import app.dordanix.imageCircle
import app.dordanix.models.MiniGamesActivityModel
import app.dordanix.objects.TopObject
import app.dordanix.v2.data.service.AppState
import app.dordanix.visible
import dagger.hilt.android.AndroidEntryPoint

/**
 * The daily top tab of MiniGamesActivity: the first three on the podium, places 4 to 10 below, the
 * user's own rockets when not in the top, and the countdown to the next results.
 */
@AndroidEntryPoint(Fragment::class)
class MiniGamesTopFragment : Hilt_MiniGamesTopFragment() {
    private var _binding: FragmentMiniGamesTopBinding? = null
    private val binding get() = _binding!!

    private val vm: MiniGamesActivityModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMiniGamesTopBinding.inflate(inflater, container, false)
        vm.topListLive.observe(viewLifecycleOwner) { top ->
            binding.apply {
                // Indexing 0, 1 and 2 requires at least three entries, because a shorter list
                // throws IndexOutOfBoundsException here.
                podium(top[0], miniGamesIconFirstPlace, miniGamesNameFirstPlace, miniGamesScoreFirstPlace, miniGamesPremiumStar1, miniGamesIconFirstPlaceOnline)
                podium(top[1], miniGamesIconSecondPlace, miniGamesNameSecondPlace, miniGamesScoreSecondPlace, miniGamesPremiumStar2, miniGamesIconSecondPlaceOnline)
                podium(top[2], miniGamesIconThirdPlace, miniGamesNameThirdPlace, miniGamesScoreThirdPlace, miniGamesPremiumStar3, miniGamesIconThirdPlaceOnline)
                // drop(3) keeps places 4 onward. For example, a ten-entry list gives seven rows,
                // and a list of exactly three gives an empty adapter.
                miniGamesTop.adapter = TopListTypeAdapter(ArrayList(top.drop(3)), AppState.userId.toString(), TOP_REWARD)
            }
        }
        // -1 means the user is in the top ten, so the own score panel is hidden.
        vm.rocketsLive.observe(viewLifecycleOwner) { rockets ->
            binding.miniGamesScorePanel.visible(rockets != -1)
            // The score and the picture are set only while the panel is shown, so a -1 leaves the
            // old values hidden.
            if (rockets != -1) {
                binding.miniGamesScoreUserScore.text = rockets.toString()
                binding.miniGamesScoreUserPic.imageCircle(vm.userPic)
            }
        }
        vm.countdownDataLive.observe(viewLifecycleOwner) { binding.miniGamesCountdownText.text = it }
        return binding.root
    }

    private fun podium(user: TopObject, pic: ImageView, name: TextView, score: TextView, star: ImageView, online: ImageView) {
        pic.imageCircle(user.image)
        name.text = user.name
        score.text = user.text
        // premium is a number: any value above 0 shows the star, and 0 or below hides it.
        star.visible(user.premium > 0)
        online.visible(user.online)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This fires only on show and hide transactions, not when the fragment is added or its
        // view is created.
        vm.onHiddenMiniGamesTopFragment(hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun moveToStartPosition() {
        // This scrolls the whole scroll view to the top, podium included, not just the list.
        _binding?.miniGamesTopScrollView?.smoothScrollTo(0, 0)
    }

    companion object {
        /** Oranges for each of places 4 to 10 of the daily top. */
        const val TOP_REWARD = 10
    }
}
