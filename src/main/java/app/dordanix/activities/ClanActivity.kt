/*
 * Hosts two clan fragments in a single container and switches between them from the navigation
 * bar, keeping both added and only toggling which one is visible. The clan id from the launching
 * intent is handed to the view model before any fragment work. The view model then drives
 * snackbars and can change the selected navigation item, which re-enters the same listener.
 * `active` records the fragment currently shown, so each switch hides exactly that one.
 */
package app.dordanix.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.dordanix.R
import app.dordanix.databinding.ActivityClanBinding
import app.dordanix.fragments.ClanWarFragment
import app.dordanix.fragments.MyClanFragment
import app.dordanix.models.ClanActivityModel
import app.dordanix.v2.ComposeActivity
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ClanActivity : Hilt_ClanActivity() {
    private lateinit var binding: ActivityClanBinding
    /**
     * A fresh transaction is begun before every use, because a committed transaction cannot be
     * committed again.
     */
    private var fm: FragmentTransaction? = null
    private val vm: ClanActivityModel by viewModels()
    private val clan = MyClanFragment()
    private val clanWar = ClanWarFragment()
    /**
     * Starts as `clan` to match the first transaction in onCreate, which shows `clan`.
     */
    private var active: Fragment = clan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vm.initFromActivity(intent.getStringExtra("clan_id"))
        // Fragments are added only on a fresh start. On a restore nothing is added here, and
        // ComposeActivity is launched instead.
        if (savedInstanceState == null) {
            fm = supportFragmentManager.beginTransaction()
            fm!!.setTransition(4099)
            // Both fragments are added hidden, so later switches only change visibility.
            fm!!.add(R.id.clanFragmentContainer, clan).hide(clan)
            fm!!.add(R.id.clanFragmentContainer, clanWar).hide(clanWar)
            fm!!.show(clan)
            fm!!.commit()
        } else {
            startActivity(Intent(this, ComposeActivity::class.java))
        }
        views()
        subscribe()
    }

    private fun views() {
        binding.clanNavigation.setOnItemSelectedListener {
            fm = supportFragmentManager.beginTransaction()
            fm!!.setTransition(4099)
            when (it.itemId) {
                R.id.my_clan -> {
                    // Reselecting the tab that is already shown calls moveToStartPosition on that
                    // fragment instead of switching.
                    if (active != clan) {
                        fm!!.hide(active).show(clan)
                        active = clan
                    } else {
                        clan.moveToStartPosition()
                    }
                }
                R.id.clan_war -> {
                    if (active != clanWar) {
                        fm!!.hide(active).show(clanWar)
                        active = clanWar
                    } else {
                        clanWar.moveToStartPosition()
                    }
                }
                // finish() is called, and the empty transaction below is still committed.
                R.id.exit_from_clans -> finish()
            }
            fm!!.commit()
            true
        }
    }

    private fun subscribe() {
        vm.snackBarStringIdLive.observe(this) { id ->
            Snackbar.make(binding.root, getString(id!!), Snackbar.LENGTH_SHORT).show()
        }
        vm.navigationIndexLive.observe(this) {
            // Setting selectedItemId invokes the item-selected listener from views(), so
            // view-model-driven navigation goes through the same hide/show path.
            binding.clanNavigation.selectedItemId = it!!
        }
    }
}
