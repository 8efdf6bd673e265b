/*
 * Hosts two fragments in one container and switches between them from a bottom navigation view.
 * Both fragments stay added and are only hidden or shown, so each keeps its own state. views
 * builds the initial transaction on every onCreate, and the navigation listener then opens a new
 * transaction per selection, tracking the visible fragment in active. Pause and resume are
 * forwarded to the view model.
 */
package app.dordanix.activities

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.dordanix.R
import app.dordanix.databinding.ActivityMiniGamesBinding
import app.dordanix.fragments.MiniGamesFragment
import app.dordanix.fragments.MiniGamesTopFragment
import app.dordanix.models.MiniGamesActivityModel
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class) class MiniGamesActivity :
        Hilt_MiniGamesActivity() {

    private val vm: MiniGamesActivityModel by viewModels()

    private lateinit var binding: ActivityMiniGamesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMiniGamesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        views()
    }

    override fun onPause() {
        super.onPause()
        vm.onPauseActivity()
    }

    override fun onResume() {
        super.onResume()
        vm.onResumeActivity()
    }

    /**
     * Holds the latest transaction; it is replaced on every navigation selection and committed at
     * the end of that selection.
     */
    private var fm: FragmentTransaction? = null

    private val miniGames: MiniGamesFragment = MiniGamesFragment()

    private val miniGamesTop: MiniGamesTopFragment = MiniGamesTopFragment()

    /**
     * Starts as miniGames because miniGamesTop is added hidden in the first transaction.
     */
    private var active: Fragment = miniGames

    private fun views() {

        onBackPressedDispatcher.addCallback(this) {

            finish()

        }

        fm = supportFragmentManager.beginTransaction()

        fm!!.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

        // Removes any fragments already in the container, such as ones the fragment manager
        // restores after recreation, so the new instances added below are not stacked over them.
        supportFragmentManager.fragments.filter { it.id == R.id.miniGamesFragmentController }.forEach { fm!!.remove(it) }

        fm!!.add(R.id.miniGamesFragmentController, miniGames)

        fm!!.add(R.id.miniGamesFragmentController, miniGamesTop).hide(miniGamesTop)

        fm!!.commit()

        binding.miniGamesNavigation.setOnItemSelectedListener {
            fm = supportFragmentManager.beginTransaction()
            fm!!.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // Selecting the tab that is already shown calls moveToStartPosition on it instead of
            // switching fragments.
            when(it.itemId) {
                R.id.miniGamesFragment -> {
                    if (active != miniGames) {
                        fm!!.hide(active).show(miniGames)
                        active = miniGames
                    } else miniGames.moveToStartPosition()
                }

                R.id.miniGamesTopFragment -> {
                    if (active != miniGamesTop) {
                        fm!!.hide(active).show(miniGamesTop)
                        active = miniGamesTop
                    } else miniGamesTop.moveToStartPosition()
                }

                // Exit finishes the activity; the empty transaction below is still committed.
                R.id.exit_from_mini_games-> {
                    finish()
                }

            }
            fm!!.commit()
            // Returning true lets the navigation view mark the tapped item as selected.
            true
        }

    }

}
