/*
 * Runs one chat screen that serves global, clan or support chat, chosen from intent extras, and
 * connects its message list, input field, reply bar, image viewer and rules panel to
 * GlobalChatModel. onCreate settles the chat type and passes it to startViewModel, then wires the
 * views and finally the LiveData observers. The view model owns the adapter, the message state and
 * sending; the activity draws what its LiveData emits and forwards clicks, swipes, scrolls and
 * received content back to it. Message updates run only between onResume and onPause.
 */
package app.dordanix.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dordanix.GlobalChatContentReceiverListener
import app.dordanix.GlobalChatReplyListener
import app.dordanix.MessageSwipeController
import app.dordanix.R
import app.dordanix.alexyuzefovich.dusteffect.DustEffectRenderer
import app.dordanix.createSurfaceView
import app.dordanix.databinding.ActivityGlobalChatBinding
import app.dordanix.dialogs.SendImageDialog
import app.dordanix.getForSurfaceInstants
import app.dordanix.getMessagePreview
import app.dordanix.logic.ContentReceiver
import app.dordanix.models.GlobalChatModel
import app.dordanix.smoothSnapToPosition
import app.dordanix.startAnimationClick
import app.dordanix.startAnimationCloseLayout
import app.dordanix.startAnimationOpenLayout
import app.dordanix.v2.ComposeActivity
import app.dordanix.visible
import coil3.load
import coil3.request.crossfade
import coil3.request.transformations
import coil3.transform.CircleCropTransformation
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class GlobalChatActivity : Hilt_GlobalChatActivity(), View.OnClickListener, GlobalChatContentReceiverListener {

    lateinit var binding: ActivityGlobalChatBinding
    private val vm: GlobalChatModel by viewModels()

    /**
     * Only a successful result that carries a non-null data URI opens SendImageDialog with that
     * URI; a cancelled pick or an empty result does nothing.
     */
    private val startForResultInGlobalChat =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    if (data.data != null) {
                        Log.e("sendImage", "activity result")
                        SendImageDialog.newInstance(data.data!!)
                            .show(supportFragmentManager, "SendImageDialog")
                    }
                }


            }
        }

    /**
     * Lazy, so the renderer is built on first use in views(), after onCreate is already running.
     */
    private val dustEffectRenderer by lazy {
        DustEffectRenderer(this)
    }

    /**
     * Lazy because binding is lateinit and set only in onCreate; reading it earlier would throw.
     * The location is computed once and reused for every dust-effect composition.
     */
    private val contentViewLocation by lazy { binding.root.getForSurfaceInstants() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGlobalChatBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The default back action closes the screen; the openImageLive observer adds more
        // callbacks later for the image viewer.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        // chat type passed to the view model: "global", "clan" or "support"
        var from = "global"
        // A clan_pic extra means the caller already has the clan's look, so the picture and name
        // show at once; a missing clan_name falls back to a string resource.
        intent.getStringExtra("clan_pic")?.let {
            lifecycleScope.launch(Dispatchers.Main) {
                binding.chatPic.load(it) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }
                binding.chatName.text =
                    intent.getStringExtra("clan_name") ?: getString(R.string.pavloffme_586)
            }
            from = "clan"
        }

        // Without a picture, placeholders are shown and getClanInfo fetches the data, which
        // arrives through clanPicAndNameLive. The checks run in order and later ones overwrite
        // from, so with both clan and support extras the type becomes "support".
        if (intent.getStringExtra("clan") != null) {
            binding.chatPic.setImageURI(null)
            binding.chatName.text = getString(R.string.elsavel_LOADING)
            vm.getClanInfo()
            from = "clan"
        }
        if (intent.getStringExtra("support") != null) {

            lifecycleScope.launch(Dispatchers.Main) {
                binding.chatPic.setImageResource(R.drawable.support_ic)
                binding.chatName.text = getString(R.string.pavloffme_557)
            }
            from = "support"
        }

        // Called once, after all three checks, so the view model gets the final chat type.
        vm.startViewModel(from)
        views()

        // Runs after views(), so observers such as scrollToLive act on a list that already has its
        // layout manager and adapter.
        subscribe()



        intent.getStringExtra("message")?.let {
            binding.globalChatMessageField.setText(it)
            // Removing the extra means later reads of this intent no longer return the draft.
            intent.removeExtra("message")

        }

        // This activity is the listener passed to ContentReceiver; its onImageContentReceive
        // override sends the received URI.
        ViewCompat.setOnReceiveContentListener(
            binding.globalChatMessageField,
            ContentReceiver.MIME_TYPES,
            ContentReceiver(this)
        )

    }

    override fun onResume() {
        super.onResume()
        vm.startMessageUpdateJob()
    }

    override fun onPause() {
        super.onPause()
        vm.stopMessageUpdateJob()
    }


    override fun onClick(view: View) {
        // The click animation plays for every registered view before the id is dispatched.
        startAnimationClick(view)

        when (view.id) {
            R.id.returnToGlobalChatFromRules -> {
                finish()
            }

            R.id.returnToGlobalChatFromOpenImage -> {
                vm.closeImageViewer()
            }

            R.id.confirmRules -> {
                startAnimationCloseLayout(binding.rulesScreen)
            }

            R.id.sendMessageToGlobalChat -> {
                vm.sendMessage(binding.globalChatMessageField.text.toString())
                // Clearing the field fires the TextWatcher, which disables the send button again.
                binding.globalChatMessageField.text.clear()
            }

            R.id.attachToGlobalChat -> {
                launchGallery()
            }

            R.id.returnFromGlobalChat -> {
                finish()
            }

            R.id.scrollToBottomChat -> {
                // The list uses reverseLayout, so position 0 is the newest message, drawn at the
                // bottom.
                binding.globalChatMessageList.smoothSnapToPosition(0)
            }

            R.id.replyClose -> {
                animateReplyLayout(false)
            }

            R.id.answerLayout -> {
                // The view model finds the quoted message; the scroll itself comes back through
                // scrollToLive.
                vm.scrollToReplyMessage()
            }
        }
    }

    private fun launchGallery() {
        val intent = Intent(Intent.ACTION_PICK)

        intent.type = "image/*"
        startForResultInGlobalChat.launch(intent)
    }


    private fun views() {
        val context = this
        createSurfaceView(context, dustEffectRenderer, binding.root)
        arrayOf<View>(
            binding.returnFromGlobalChat,
            binding.attachToGlobalChat,
            binding.sendMessageToGlobalChat,
            binding.returnToGlobalChatFromOpenImage,
            binding.returnToGlobalChatFromRules,
            binding.confirmRules,
            binding.answerLayout,
            binding.replyClose,
            binding.scrollToBottomChat
        ).forEach {
            it.setOnClickListener(this)
        }

        // Stays disabled until the TextWatcher sees non-blank text.
        binding.sendMessageToGlobalChat.isEnabled = false

        visible(binding.openImage, false)
        visible(binding.rulesScreen, false)

        binding.globalChatMessageField.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming keeps whitespace-only input unsendable: "  " trims to length 0, so send
                // is disabled; " hi" gives 2, so it is enabled.
                binding.sendMessageToGlobalChat.isEnabled =
                    (s?.toString()?.trim()?.length ?: 0) > 0
            }


            override fun afterTextChanged(s: Editable?) {

            }
        })


        binding.globalChatMessageList.layoutManager = LinearLayoutManager(context).apply {
            // With reverseLayout, index 0 sits at the bottom, so canScrollVertically(1) below
            // means newer messages are still below the viewport.
            reverseLayout = true
        }

        // The adapter lives in the view model; this callback lets each item hand its container to
        // the dust renderer with the cached root location.
        vm.createMessageAdapter { container ->
            dustEffectRenderer.composeView(container, contentViewLocation)
        }
        binding.globalChatMessageList.adapter = vm.messageAdapter
        binding.globalChatMessageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Negative dy moves up toward older messages in the reversed list. Loading is
                // gated by isScrolling, which is set only when a drag starts, so scrolls before
                // any user drag load nothing.
                if (dy < 0 && vm.isScrolling) {
                    vm.loadMoreMessages()
                }

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    vm.isScrolling = true
                    vm.changeNeedToScrollBottomState(false)
                }
                // Recomputed on every state change, so when the list is still at the bottom this
                // replaces the false just set for a drag.
                vm.changeNeedToScrollBottomState(!recyclerView.canScrollVertically(1))

                if (recyclerView.canScrollVertically(1)) {
                    // The visibility checks keep the open or close animation from restarting on
                    // every state change.
                    if (binding.scrollToBottomChat.visibility != View.VISIBLE)
                        startAnimationOpenLayout(binding.scrollToBottomChat)
                } else {
                    if (binding.scrollToBottomChat.visibility != View.GONE)
                        startAnimationCloseLayout(binding.scrollToBottomChat)
                }
            }
        })

        // A swipe on an item passes its position to vm.answer; the reply bar then appears through
        // answerMessageLive.
        val swipe = ItemTouchHelper(MessageSwipeController(context, object : GlobalChatReplyListener {
            override fun reply(position: Int) {
                vm.answer(position)
            }
        }))

        swipe.attachToRecyclerView(binding.globalChatMessageList)


    }


    private fun subscribe() {

        vm.clanPicAndNameLive.observe(this) { (clanPic, clanName) ->
            lifecycleScope.launch {
                binding.chatPic.load(clanPic) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }

                binding.chatName.text = clanName
            }

        }

        // A ban locks the input and shows a dialog that cannot be cancelled, whose only button
        // closes the screen.
        vm.banLive.observe(this) {
            if (it) {
                binding.globalChatMessageField.isEnabled = false
                binding.globalChatMessageField.text.clear()
                binding.sendMessageToGlobalChat.isEnabled = false
                MaterialAlertDialogBuilder(this).setTitle(R.string.pavloffme_564)
                    .setMessage(R.string.pavloffme_569).setCancelable(false)
                    .setPositiveButton(R.string.elsavel_s114) { dialog, which ->
                        finish()
                    }.create().apply {
                        show()
                    }
            }
        }

        vm.scrollToLive.observe(this) {

            // Position 0, the newest message, uses the snap helper; any other position uses a
            // plain smooth scroll.
            if (it == 0) {
                binding.globalChatMessageList.smoothSnapToPosition(0)
            } else {
                binding.globalChatMessageList.smoothScrollToPosition(it)
            }
        }
        // While a send is in progress, the field and attach button are disabled and the hint
        // changes. The send button is left to the TextWatcher.
        vm.sendingStatusLive.observe(this@GlobalChatActivity) {
            if (it) {
                binding.globalChatMessageField.hint = getString(R.string.pavloffme_565)
                binding.globalChatMessageField.isEnabled = false
                binding.attachToGlobalChat.isEnabled = false
            } else {
                binding.globalChatMessageField.hint = getString(R.string.pavloffme_559)
                binding.globalChatMessageField.isEnabled = true
                binding.attachToGlobalChat.isEnabled = true
            }
        }

        vm.toastShowLive.observe(this@GlobalChatActivity) {
            Toast.makeText(
                this@GlobalChatActivity,
                it!!, Toast.LENGTH_SHORT
            ).show()
        }

        // A non-null value is placed as contextData in a deep-link URI that opens ComposeActivity
        // on that profile; null is ignored.
        vm.needToOpenProfileLive.observe(this) {
            if (it != null) {
                val intent =
                    Intent(
                        this,
                        ComposeActivity::class.java
                    ).apply {
                        data =
                            Uri.parse("https://links.rewards.example/routing?context=profile&contextData=$it")
                    }
                startActivity(intent)
            }
        }

        vm.answerMessageLive.observe(this) {
            if (it != null) {
                // The bar animates in only when hidden, so choosing another reply just updates its
                // texts.
                if (binding.answerLayout.visibility == View.GONE) animateReplyLayout()
                binding.answerPreviewText.text = it.text.getMessagePreview(it.type, this)
                binding.answerPreviewName.text = getString(R.string.pavloffme_571, it.userName)
            } else visible(binding.answerLayout, false)
        }

        vm.openImageLive.observe(this) {
            if (it != null) {
                startAnimationOpenLayout(binding.openImage)

                lifecycleScope.launch(Dispatchers.Main) {
                    binding.openImageContainer.load(it) {
                        crossfade(true)
                    }
                }

                // The OnBackPressedDispatcher calls the most recently added enabled callback
                // first. So back closes the viewer while it is open, and once the viewer closes,
                // the newer callback finishes the screen again.
                onBackPressedDispatcher.addCallback {
                    vm.closeImageViewer()
                }

            } else {
                startAnimationCloseLayout(binding.openImage)
                onBackPressedDispatcher.addCallback {
                    finish()
                }
            }
        }

        vm.rulesLive.observe(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                // The rules panel opens 500 ms after the rules text arrives, then its text is set
                // and made scrollable.
                delay(500)
                startAnimationOpenLayout(binding.rulesScreen)
                binding.rulesText.text = it
                binding.rulesText.movementMethod = ScrollingMovementMethod()

            }
        }

        vm.inWorkStatusLive.observe(this){
            visible(binding.inWorkText, it)
        }

    }

    /**
     * Showing starts 100 px low at 0.8 alpha and overshoots into place over 300 ms. Hiding slides
     * down 200 px while fading, then sets the bar to hidden in the end action.
     */
    private fun animateReplyLayout(visible: Boolean = true) {
        if (visible) {

            visible(binding.answerLayout, true)
            binding.answerLayout.alpha = 0.8f
            binding.answerLayout.translationY = 100.0f
            binding.answerLayout.animate()
                .translationY(0.0f)
                .alpha(1.0f)
                .setDuration(300)
                .setInterpolator(OvershootInterpolator(0.5f))
                .start()
        } else {
            binding.answerLayout.animate()
                .translationY(200.0f)
                .alpha(0.0f)
                .setDuration(300)
                .setInterpolator(OvershootInterpolator(0.5f))
                .withEndAction {
                    visible(binding.answerLayout, false)
                }
        }
    }

    override fun onImageContentReceive(uri: Uri) {
        // The second argument marks this as an image message, so the URI string is sent in place
        // of text.
        vm.sendMessage(uri.toString(), true)
    }
}
