/*
 * Shows one user's profile, loaded by the id passed in the "profile_id" intent extra. onCreate
 * wires the layout, click listeners and Compose content, subscribes to the view model, and only
 * then asks it to load the profile. Each LiveData field of ProfileViewModel is forwarded to its
 * own update helper on the main thread, while statusLive string codes decide when to close the
 * screen, show a dialog or play the like and subscribe overlays. Both overlays call
 * vm.updateProfile when their grow animation ends, and the Compose rows read the view model's
 * mutable lists directly.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.dordanix.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import app.dordanix.R
import app.dordanix.databinding.ActivityProfileViewerBinding
import app.dordanix.dialogs.ProfileViewMenuDialog
import app.dordanix.models.ProfileViewModel
import app.dordanix.startAnimationClick
import app.dordanix.visible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt entry point; the Hilt_ parent extends the AppCompatActivity named in the annotation, which
 * is what lets the view model below be supplied by Hilt.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ProfileViewerActivity : Hilt_ProfileViewerActivity(), View.OnClickListener {

    /**
     * Activity-scoped, so it survives configuration changes; internal because the update helpers
     * receive this activity and read the view model through it.
     */
    internal val vm: ProfileViewModel by viewModels()

    /**
     * Assigned first thing in onCreate; views(), subscribe() and every click branch touch it, so
     * reading it earlier throws.
     */
    lateinit var binding: ActivityProfileViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableEdgeToEdge()

        // Back simply finishes this activity; no dialog or overlay is closed first, even when the
        // like overlay is showing.
        onBackPressedDispatcher.addCallback (this) {finish()}

        views()
        subscribe()

        // With no extra, nothing is loaded and the observers above never receive profile data.
        intent.getStringExtra("profile_id")?.let { vm.getProfile(it) }
    }

    private fun views(){
        binding.profileViewStickers.setContent {
            // Providing null for the overscroll configuration turns off the stretch or glow effect
            // inside the Compose content.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                ViewsContent(this)
            }
        }

        // Dispatchers.Main is not immediate, so this block is queued and the listeners are
        // attached shortly after onCreate returns rather than during it.
        lifecycleScope.launch(Dispatchers.Main) {
            listOf(
                binding.postLike,
                binding.likeExit,
                binding.profileSub,

                binding.profileViewMenu,
                binding.exitProfileView2
            ).forEach { it.setOnClickListener(this@ProfileViewerActivity) }
        }
    }

    private fun subscribe(){
        // Status codes are plain strings; any value not listed here is ignored.
        vm.statusLive.observe(this@ProfileViewerActivity) { status ->
            when(status){
                "token_is_null" -> {
                    finish()
                }

                "like_success" -> {
                    // The like hint uses whatever name is loaded at that moment, falling back to a
                    // fixed label when none has arrived yet.
                    animateLike(vm.nameLive.value ?: "User Name")
                }
                "subscribed" -> {
                    animateSub()
                }
                "profile_is_null" -> {
                    // The OK button does nothing itself; any dismissal, whether by the button,
                    // back or an outside tap, fires the dismiss listener and closes the screen.
                    MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.elsavel_s201)
                        .setMessage(R.string.elsavel_s202)
                        .setNeutralButton(R.string.elsavel_OK){_,_ -> }
                        .setOnDismissListener { finish() }
                        .create()
                        .show()
                }
            }
        }
        // Every observer re-posts its update to the main thread; observers already run there, so
        // this only defers the call to the next dispatch.
        vm.picLive.observe(this@ProfileViewerActivity){ pic ->
            lifecycleScope.launch (Dispatchers.Main){
                loadProfileIcon(this@ProfileViewerActivity, pic)
            }
        }
        vm.tagLive.observe(this@ProfileViewerActivity){ tag ->
            lifecycleScope.launch (Dispatchers.Main){
                updateProfileTag(this@ProfileViewerActivity, tag)
            }
        }
        vm.likesLive.observe(this@ProfileViewerActivity){ likes ->
            lifecycleScope.launch (Dispatchers.Main){
                updateProfileLikes(this@ProfileViewerActivity, likes)
            }
        }
        vm.onlineLive.observe(this@ProfileViewerActivity){ online ->
            lifecycleScope.launch (Dispatchers.Main){
                updateProfileOnline(this@ProfileViewerActivity, online)
            }
        }
        vm.premiumLive.observe(this@ProfileViewerActivity){ premium ->
            lifecycleScope.launch (Dispatchers.Main){
                updateProfilePremium(this@ProfileViewerActivity, premium)
            }
        }
        vm.nameLive.observe(this@ProfileViewerActivity){ name ->
            lifecycleScope.launch (Dispatchers.Main){
                updateProfileName(this@ProfileViewerActivity, name)
            }
        }
        vm.isSubscribedLive.observe(this@ProfileViewerActivity){subscribed ->
            lifecycleScope.launch (Dispatchers.Main){
                updateProfileSubscribed(this@ProfileViewerActivity, subscribed)
            }
        }
        vm.subsLive.observe(this@ProfileViewerActivity){ subscribers ->
            lifecycleScope.launch (Dispatchers.Main){
                updateProfileSubCount(this@ProfileViewerActivity, subscribers)
            }
        }
        vm.refsLive.observe(this@ProfileViewerActivity){ refsCount ->
            lifecycleScope.launch (Dispatchers.Main){
                // The helper object is built and then invoked at once through its invoke operator.
                RefsCountUpdate(this@ProfileViewerActivity, refsCount)()
            }
        }
        vm.refCashLive.observe(this@ProfileViewerActivity){ refCash ->
            lifecycleScope.launch (Dispatchers.Main){
                CashFromRefsUpdate(this@ProfileViewerActivity, refCash)()
            }
        }
        // A null clan hides the clan view and skips ClanProfileUpdate, so it only ever gets a
        // non-null clan.
        vm.clanDataLive.observe(this@ProfileViewerActivity){ clan ->
            binding.pvClan.visible(clan != null)

            if(clan != null)
                lifecycleScope.launch(Dispatchers.Main) {
                    ClanProfileUpdate(this@ProfileViewerActivity, clan)()
                }
        }
        vm.snackbarStringLive.observe(this@ProfileViewerActivity){ snackbar ->
            lifecycleScope.launch (Dispatchers.Main){
                StringSnackbar(this@ProfileViewerActivity, snackbar)()
            }
        }
        vm.isLegendLive.observe(this@ProfileViewerActivity){ isLegend ->
            lifecycleScope.launch (Dispatchers.Main){
                // Unlike the other helpers, this one takes the value first and the activity
                // second.
                LegendStatusUpdate(isLegend, this@ProfileViewerActivity)()
            }
        }
    }

    override fun onClick(v: View) {
        // The click animation plays for every view before the id is checked, including ids that
        // match no branch.
        startAnimationClick(v)
        when(v.id){
            R.id.exitProfileView2 -> {
                finish()
            }

            R.id.profileSub -> {
                vm.postSub()
            }
            R.id.postLike -> {
                // The like is only posted after confirmation; the message shows the price of 10 in
                // the user's currency, and success returns through statusLive as "like_success".
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.elsavel_s177)
                    .setMessage(getString(R.string.elsavel_s347, vm.getPriceInCurrency(10)))
                    .setNegativeButton(R.string.elsavel_CANCEL) { _, _ -> }
                    .setPositiveButton(R.string.elsavel_CONFIRM) { _, _ ->
                        vm.postLike()
                    }
                    .create()
                    .show()
            }
            R.id.premiumLayProfileView ->{
                // The star view is shared with the premium screen under the transition name
                // "star", so both layouts must use that name.
                startActivity(
                    Intent(this, PremiumPassActivity::class.java),
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.premiumStarProfileView, "star").toBundle()
                )
            }
            R.id.profileLegendStatus -> {
                Snackbar.make(binding.root, R.string.pavloffme_671, Snackbar.LENGTH_LONG).show()
                // Stopping before starting makes the shimmer replay from its beginning on every
                // tap instead of continuing mid-cycle.
                binding.profileLegendStatusShimmer.apply {
                    stopShimmer()
                    startShimmer()
                }
            }
            R.id.profileViewMenu -> {
                ProfileViewMenuDialog().show(supportFragmentManager, "ProfileViewMenuDialog")
            }
            R.id.likeExit -> {
                // Undoes animateLike: the scroll content returns at once, while the overlay
                // shrinks and fades and is only hidden and its animation cancelled when that ends.
                binding.profileViewScroll.visibility = View.VISIBLE
                binding.likeLayout.animate().scaleX(0.5f).scaleY(0.5f).alpha(0.0f).setDuration(400).setInterpolator(OvershootInterpolator()).withEndAction{
                    binding.likeLayout.visibility = View.GONE
                    binding.likeAnimation.cancelAnimation()
                }.start()
            }

            R.id.pvClan ->{
                // If no clan is loaded the extra is put as null, so the clan screen receives no
                // usable id.
                startActivity(Intent(this, ClanActivity::class.java).putExtra("clan_id", vm.clanDataLive.value?.id))
            }
        }
    }

    /**
     * The overlay is reset to half scale and fully transparent before each run, so it always grows
     * from the same state; the overshoot briefly pushes the scale past 1 before it settles.
     */
    private fun animateLike(name: String){

        lifecycleScope.launch(Dispatchers.Main){
            binding.likeLayout.visibility = View.VISIBLE
            binding.profileViewScroll.visibility = View.GONE
            binding.likeLayout.scaleX = 0.5f
            binding.likeLayout.scaleY = 0.5f
            binding.likeLayout.alpha = 0.0f

            binding.likeHint.text = getString(R.string.elsavel_s174, name)

            // Rewinding to frame 0 before the animation is set keeps a previous run from showing
            // its last frame while the overlay grows.
            binding.likeAnimation.setFrame(0)
            binding.likeAnimation.speed = 1.3f

            binding.likeAnimation.setAnimation("like.json")

            binding.likeLayout.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(400).setInterpolator(OvershootInterpolator()).withEndAction {
                // The profile is refreshed only after the grow animation finishes, so new counts
                // such as likes arrive while the animation plays.
                vm.updateProfile()
                binding.likeAnimation.playAnimation()
            }.start()
        }
    }

    /**
     * Same overlay sequence as animateLike, but with the subscription text, normal speed and the
     * raw congratulations animation.
     */
    private fun animateSub(){

        lifecycleScope.launch(Dispatchers.Main){
            binding.likeLayout.visible(true)
            binding.profileViewScroll.visibility = View.GONE
            binding.likeLayout.scaleX = 0.5f
            binding.likeLayout.scaleY = 0.5f
            binding.likeLayout.alpha = 0.0f

            // Falls back to a fixed "Error" label when no name is loaded yet.
            binding.likeHint.text = getString(R.string.elsavel_s352, (vm.nameLive.value ?: "Error"))

            binding.likeAnimation.setFrame(0)
            binding.likeAnimation.speed = 1.0f

            binding.likeAnimation.setAnimation(R.raw.congratulations)

            binding.likeLayout.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(400).setInterpolator(OvershootInterpolator()).withEndAction {
                vm.updateProfile()
                binding.likeAnimation.playAnimation()
            }.start()
        }
    }

    @Composable
    fun StickerLay(){
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            Column(
                Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    stringResource(R.string.elsavel_s132),
                    Modifier
                        .padding(top = 14.dp)
                        .padding(horizontal = 17.dp),
                    color = colorResource(R.color.title),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                // spacedBy puts 7dp between items, so the empty items at each end add a 7dp edge
                // gap; with 3 stickers there are 5 items and 4 gaps, two of them at the edges.
                LazyRow(
                    modifier = Modifier.padding(top = 7.dp),
                    horizontalArrangement = Arrangement.spacedBy(7.dp)
                ) {
                    item {  }
                    // Only the size is read here; stickerItem gets the index and looks up the
                    // sticker itself.
                    items(vm.mutableStickerLive.size){index -> stickerItem(this@ProfileViewerActivity, index) }
                    item {  }
                }
            }
        }
    }

    @Composable
    fun PartnerStats(){
        LazyRow(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
            item {  }
            // Items are keyed by the first value of each pair, so those values must be unique,
            // since LazyRow rejects a key that is used twice.
            items(vm.mutablePartnerStats.size, key = {index -> vm.mutablePartnerStats[index].first }){
                partnerStatItem(this@ProfileViewerActivity, it)
            }
            item {  }
        }
    }

}
