/*
 * Hosts four game sections in one container and switches between them from a TabLayout by hiding
 * and showing fragments rather than replacing them. Each section therefore keeps its state while
 * it is hidden. On first creation all four are added and only the first is visible.
 * activeFragPosition records which one is shown, so each tab change hides that one and shows the
 * selected index. moveToStartPosition returns to the first tab, or, if already there, passes the
 * call on to Battle.
 */
package app.elsavel

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import app.elsavel.databinding.FragmentGamesBinding

import com.google.android.material.tabs.TabLayout

class GamesFragment : Fragment() {

    private var _binding: FragmentGamesBinding? = null
    // This property is only valid between onCreateView and
    // onDestroy.
    private val binding get() = _binding!!

    /**
     * Index into fragList of the fragment currently shown. It starts at 0 to match the initial
     * transaction.
     */
    private var activeFragPosition: Int = 0
    /**
     * A transaction can be committed only once, so a new one is begun before every change.
     */
    lateinit var fm: FragmentTransaction

    /**
     * Tab positions index this list directly, so its order must match the order of the tabs.
     */
    private  val fragList = listOf(Battle(), ChempFragment(), RafflesFragment(), SeasonFragment())


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {


        _binding = FragmentGamesBinding.inflate(inflater, container, false)


        // Fragments are added only on a fresh creation. When there is saved state, Splash is
        // started instead.
        if (savedInstanceState == null){

            fm = requireActivity().supportFragmentManager.beginTransaction()
            fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            fm.add(R.id.gamesFragments, fragList[0])
            fm.add(R.id.gamesFragments, fragList[1]).hide(fragList[1])
            fm.add(R.id.gamesFragments, fragList[2]).hide(fragList[2])
            fm.add(R.id.gamesFragments, fragList[3]).hide(fragList[3])
            fm.commit()

        }else{
            startActivity(Intent(requireContext(), Splash::class.java))
        }



        binding.gamesTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Reselecting the current tab changes nothing. For example, moving from tab 0 to
                // tab 2 hides Battle, shows RafflesFragment and records 2.
                if (activeFragPosition != tab.position){

                    fm = requireActivity().supportFragmentManager.beginTransaction()
                    fm.hide(fragList[activeFragPosition])
                        .show(fragList[tab.position])
                    fm.commit()
                    activeFragPosition = tab.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })


        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding throws after this point, because it unwraps _binding with !!.
        _binding = null
    }

    fun moveToStartPosition(){
        if(binding.gamesTab.selectedTabPosition != 0){
            // Selecting tab 0 fires onTabSelected, which performs the hide and show.
            binding.gamesTab.selectTab(binding.gamesTab.getTabAt(0))
        }else{
            (fragList[0] as Battle).apply {
                moveToStartPosition()
            }

        }
    }
}
