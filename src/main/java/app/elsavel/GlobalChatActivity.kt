/*
 * Runs a chat screen whose mode (global, clan or support) is picked from intent extras and passed
 * to the GlobalChatModel view model, which owns the message adapter and the chat state. Click,
 * text, scroll and swipe listeners forward user actions to the model. LiveData observers push the
 * model's results back into the header, input state, reply preview, image viewer, rules screen and
 * ban dialog. onCreate starts the model before views() creates and attaches its adapter and before
 * subscribe() observes it. Message polling runs only between onResume and onPause, and picked
 * gallery images go to SendImageDialog.
 */
package app.elsavel

import android.app.Activity
import android.content.Intent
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
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.elsavel.bottom_sheet.SendImageDialog
import app.elsavel.databinding.ActivityGlobalChatBinding
import app.elsavel.models.GlobalChatModel
import app.elsavel.models.GlobalChatModelFactory
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GlobalChatActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding : ActivityGlobalChatBinding
    /**
     * The factory receives this activity, and the model outlives configuration changes through the
     * viewModels delegate.
     */
    private val vm : GlobalChatModel by viewModels{GlobalChatModelFactory(this)}

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, which the result API requires.
     */
    private val startForResultInGlobalChat = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){

        if (it.resultCode == Activity.RESULT_OK){
            val data = it.data
            // A result with RESULT_OK but no Intent or no URI is silently dropped, so the dialog
            // only ever gets a non-null image URI.
            if (data != null && data.data != null){
                Log.e("sendImage","activity result")
                SendImageDialog.newInstance(data.data!!).show(supportFragmentManager,"SendImageDialog")
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGlobalChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each later extra check can overwrite this value, so the last one present wins: with both
        // "clan" and "support" extras, the model starts in "support" mode.
        var status = "global"
        // Back press simply closes the screen here; the image viewer observer later stacks further
        // callbacks on top of this one.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        intent.getStringExtra("clan_pic")?.let {clanPicUrl ->
            lifecycleScope.launch(Dispatchers.Main) {
                binding.chatPic.load(clanPicUrl) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }
                // Falls back to a string resource when "clan_name" is absent.
                binding.chatName.text = intent.getStringExtra("clan_name")?: getString(R.string.pavloffme_586)
            }
            status = "clan"
        }
        intent.getStringExtra("clan")?.let {
            // Clears the picture and shows a loading label until clan info arrives through the
            // model.
            binding.chatPic.setImageURI(null)
            binding.chatName.text = getString(R.string.elsavel_LOADING)
            status = "clan"
            vm.getClanInfo()

        }
        intent.getStringExtra("support")?.let {
            status = "support"
            lifecycleScope.launch(Dispatchers.Main) {
                binding.chatPic.setImageResource(app.elsavel.R.drawable.support_ic)
                binding.chatName.text = getString(R.string.pavloffme_557)
            }
        }
        // The model is started before views() and subscribe(), which both rely on its adapter and
        // LiveData.
        vm.startViewModel(status)
        views()
        subscribe()
        intent.getStringExtra("message")?.let {
            binding.globalChatMessageField.setText(it)
            // Removed after prefilling so later reads of the intent no longer see the text.
            intent.removeExtra("message")
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopMessageUpdateJob in onPause, so polling only runs while the screen is in
        // the foreground.
        vm.startMessageUpdateJob()
    }

    override fun onPause() {
        super.onPause()
        vm.stopMessageUpdateJob()
    }

    override fun onClick(v: View) {
        v.startAnimationClick()
        // Matches the clicked view against the binding's views by equality; views that are not
        // listed fall through with no action.
        when(v){
            // With the reversed layout set in views(), position 0 sits at the bottom of the list.
            binding.scrollToBottomChat  -> binding.globalChatMessageList.smoothSnapToPosition(0)
            binding.answerLayout        -> vm.scrollToReplyMessage()
            binding.attachToGlobalChat -> { launchGallery() }
            binding.returnFromGlobalChat -> finish()
            binding.returnToGlobalChatFromRules -> finish()
            binding.confirmRules -> {
                vm.confirmRules()
                binding.rulesScreen.startAnimationCloseLayout()
            }
            binding.returnToGlobalChatFromOpenImage -> vm.closeImageViewer()
            binding.replyClose -> animateReplyLayout(false)
            binding.sendMessageToGlobalChat -> {
                vm.sendMessage(binding.globalChatMessageField.text.toString())
                // Clearing the field fires onTextChanged with empty text, which disables the send
                // button again.
                binding.globalChatMessageField.text.clear()
            }
        }
    }

    private fun launchGallery(){
        startForResultInGlobalChat.launch(Intent(Intent.ACTION_PICK).apply { type = "image/*" })
    }

    private fun views(){
        binding.apply {
            arrayOf(
                returnFromGlobalChat,
                attachToGlobalChat,
                sendMessageToGlobalChat,
                returnToGlobalChatFromOpenImage,
                returnToGlobalChatFromRules,
                confirmRules,
                answerLayout,
                replyClose,
                scrollToBottomChat
            ).forEach( fun(view: View) { view.setOnClickListener(this@GlobalChatActivity) })
            // Starts disabled; the watcher below enables it only when the trimmed text is
            // non-empty, so "  " keeps it disabled while " hi " enables it.
            sendMessageToGlobalChat.isEnabled = false
            binding.openImage.visible(false)
            binding.rulesScreen.visible(false)
            globalChatMessageField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    binding.sendMessageToGlobalChat.isEnabled = ((s?.toString()?.trim()?.length) ?: 0)>0
                }
                override fun afterTextChanged(s: Editable?) {
                }
            })

            // The last argument reverses the layout, so positions grow upward from the bottom of
            // the screen.
            globalChatMessageList.layoutManager = LinearLayoutManager(this@GlobalChatActivity,RecyclerView.VERTICAL,true)
            // The adapter must exist in the model before it is assigned to the list.
            vm.createMessageAdapter()
            globalChatMessageList.adapter = vm.messageAdapter
            globalChatMessageList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Negative dy means scrolling toward the top, where higher positions lie in
                    // the reversed layout. isScrolling is only set after a user drag, so
                    // programmatic scrolls do not trigger a load.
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
                    // Проверка на приближение к концу списка
                    vm.changeNeedToScrollBottomState(!recyclerView.canScrollVertically(1))
                    if(recyclerView.canScrollVertically(1)){
                        // The visibility checks keep the open and close animations from restarting
                        // on every state change.
                        if (binding.scrollToBottomChat.visibility != View.VISIBLE) binding.scrollToBottomChat.startAnimationOpenLayout()
                    }
                    else{
                        if (binding.scrollToBottomChat.visibility != View.GONE) binding.scrollToBottomChat.startAnimationCloseLayout()
                    }
                }
            })
            // A swipe on a message reports its adapter position, which the model turns into the
            // reply target.
            val touchController = MessageSwipeController(this@GlobalChatActivity, object : GlobalChatReplyListener {
                override fun reply(position: Int) {
                    vm.answer(position)
                }
            })
            val touchHelper = ItemTouchHelper(touchController)
            touchHelper.attachToRecyclerView(globalChatMessageList)
        }
    }

    /**
     * binding.apply lets the observers use view names directly; each observer is bound to this
     * activity's lifecycle.
     */
    private fun subscribe() = binding.apply{
        vm.clanPicAndNameLive.observe(this@GlobalChatActivity){
            lifecycleScope.launch {
                binding.chatPic.load(it.first) {
                    crossfade(true)
                    transformations(CircleCropTransformation())
                }
                chatName.text = it.second
            }
        }

        vm.banLive.observe(this@GlobalChatActivity){
            // A ban disables input and shows a dialog that cannot be cancelled, so leaving the
            // screen through its button is the only way out.
            if (it){
                globalChatMessageField.isEnabled = false
                globalChatMessageField.text.clear()
                sendMessageToGlobalChat.isEnabled = false
                MaterialAlertDialogBuilder(this@GlobalChatActivity)
                    .setTitle(R.string.pavloffme_564)
                    .setMessage(R.string.pavloffme_569)
                    .setCancelable(false)
                    .setPositiveButton(R.string.elsavel_s114){ _, _-> finish() }.create().show()
            }

        }

        vm.scrollToLive.observe(this@GlobalChatActivity){
            // A non-zero position scrolls normally, while zero uses the snapping helper to reach
            // the bottom.
            if (it != 0){
                binding.globalChatMessageList.smoothScrollToPosition(it)
            }
            else binding.globalChatMessageList.smoothSnapToPosition(0)

        }
        vm.sendingStatusLive.observe(this@GlobalChatActivity){
            // While a send is in progress, the field and the attach button are locked and the hint
            // changes.
            if (it){
                globalChatMessageField.hint = getString(R.string.pavloffme_565)
                globalChatMessageField.isEnabled = false
                attachToGlobalChat.isEnabled = false
            }else{
                globalChatMessageField.hint = getString(R.string.pavloffme_559)
                globalChatMessageField.isEnabled = true
                attachToGlobalChat.isEnabled = true
            }
        }
        vm.toastShowLive.observe(this@GlobalChatActivity){
            Toast.makeText(this@GlobalChatActivity,it,Toast.LENGTH_SHORT).show()
        }

        vm.needToOpenProfileLive.observe(this@GlobalChatActivity){ userId->
            if (userId != null){
                startActivity(Intent(this@GlobalChatActivity,
                    ProfileView2::class.java).putExtra("profile_id",userId))
            }
        }
        vm.answerMessageLive.observe(this@GlobalChatActivity){ answerMessage->
            if (answerMessage != null){
                // Animates in only from GONE, so a second reply target just updates the preview
                // text without replaying the animation.
                if (binding.answerLayout.visibility == View.GONE){ animateReplyLayout() }
                binding.answerPreviewText.text = getMessagePreview(answerMessage.text, answerMessage.type,this@GlobalChatActivity)
                binding.answerPreviewName.text = getString(R.string.pavloffme_571, answerMessage.userName)
            }else binding.answerLayout.visible(false)
        }
        vm.openImageLive.observe(this@GlobalChatActivity) {
            if (it != null){
                binding.openImage.startAnimationOpenLayout()
                lifecycleScope.launch (Dispatchers.Main){
                    binding.openImageContainer.load(it) {
                        crossfade(true)
                    }
                }
                // The back dispatcher asks the most recently added enabled callback first, so
                // after each emission the latest one decides whether back closes the viewer or the
                // screen.
                onBackPressedDispatcher.addCallback{vm.closeImageViewer()}
            }
            else {
                binding.openImage.startAnimationCloseLayout()
                onBackPressedDispatcher.addCallback { finish()}
            }
        }
        vm.rulesLive.observe(this@GlobalChatActivity) {
            lifecycleScope.launch (Dispatchers.Main){
                // Waits 500 ms before showing rules; the coroutine is cancelled with
                // lifecycleScope if the activity is destroyed first.
                delay(500)
                binding.rulesScreen.startAnimationOpenLayout()
                binding.rulesText.text = it
                // Lets long rules text scroll inside the TextView itself.
                binding.rulesText.movementMethod = ScrollingMovementMethod()
            }
        }
        vm.inWorkStatusLive.observe(this@GlobalChatActivity) {
            binding.inWorkText.visible(it)
        }

    }
    private fun animateReplyLayout(isVisible: Boolean = true) {
            // The show branch resets alpha and translation because the hide branch leaves the
            // layout at alpha 0 and 200 px down. It then slides up from 100 px over 300 ms with a
            // mild overshoot of tension 0.5.
            if (isVisible)
            {
                binding.answerLayout.visible(true)
                binding.answerLayout.also {
                    it.alpha = 0.8F
                    it.translationY = 100f
                }.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(OvershootInterpolator(0.5f))
                    .start()
            }
            else   binding.answerLayout.animate()
            .translationY(200f)
            .alpha(0f)
            .setDuration(300)
            .setInterpolator(OvershootInterpolator(0.5f))
            .withEndAction{ binding.answerLayout.visible(false)}
    }

}
