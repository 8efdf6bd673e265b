/*
 * Runs a three-step sign-up screen: email entry, a six-digit code, then a profile name with an
 * avatar and an optional referral code. Text watchers enable the confirm buttons or submit the
 * code automatically. Click handlers pass the input to the view model. Observers of the view
 * model's live data choose which field group is visible, fill the avatar list and show or hide the
 * referral input. In onCreate the referrer extra reaches the view model before views() and
 * subscribe() run.
 */
package app.elsavel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.elsavel.adapters.RegAvatarAdapter
import app.elsavel.databinding.ActivityAcaccountBinding
import app.elsavel.models.ACAccountModel
import app.elsavel.models.ACAccountModelFactory
import kotlinx.coroutines.launch

class ACAccount: AppCompatActivity(),View.OnClickListener {

    private lateinit var binding: ActivityAcaccountBinding
    /**
     * Created lazily through a factory that receives this activity; first touched in onCreate.
     */
    private val vm: ACAccountModel by viewModels { ACAccountModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityAcaccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra is null when the launching intent did not set "referrer_data".
        vm.applyReferrerData(intent.getStringExtra("referrer_data"))

        views()
        subscribe()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancels the logo animations so their staggered start delays do not fire on a destroyed
        // screen.
        binding.run {
            listOf(
                passIconPlaceholder1,
                passIconPlaceholder2,
                passIconPlaceholder3
            ).forEach { views ->
                views.animate().cancel()
            }
        }
    }

    private fun views(){
        listOf(
            binding.confirmEmail,
            binding.confirmProfile
        ).forEach { views->
            views.setOnClickListener(this)
        }

        animateDordaNixPassLogo()

        // Both buttons start disabled; only the watchers below and the click handler change them.
        binding.confirmEmail.isEnabled = false
        binding.confirmProfile.isEnabled = false
        binding.emailTextInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-checked on every keystroke, so deleting one character can disable the button
                // again.
                binding.confirmEmail.isEnabled = s.toString().isEmailValid()
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.codeTextInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires only when the length is exactly six. Typing the sixth digit submits once,
                // while a seventh character does not resubmit.
                if(s?.length==6) {
                    this@ACAccount.currentFocus?.let { view ->
                        val imm =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    vm.validateCode(s.toString())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.profileNameTextINput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: " Alex " trims to 4 and passes, "Bob" (3) and an 11-character name
                // fail. A null s gives a null length, which is not in the range. The avatar
                // adapter must also be set.
                binding.confirmProfile.isEnabled = s?.toString()?.trim()?.length in 4..10 &&
                        binding.regAvatarList.adapter != null
            }
            override fun afterTextChanged(s: Editable?) {

            }
        })
    }
    private fun subscribe(){
        // Each page value also rebuilds the code prompt from vm.tempEmail.
        vm.pageControllerLive.observe(this){ page ->
            binding.codeFiledsText.text =
                resources.getString(R.string.pavloffme_495,vm.tempEmail)

            if(page=="success") {
                // The activity finishes before Splash is started.
                finish()
                startActivity(Intent(this,Splash::class.java))
            }else if(page=="fail_code") {
                binding.codeTextInput.startAnimationShake()
                // Clearing the field calls the code watcher with length 0, so nothing is
                // resubmitted.
                binding.codeTextInput.editText?.text = null
            }else{
                // Any other value shows the matching group and hides the rest. An unknown value
                // hides all three.
                listOf(
                    Pair("email",binding.emailFields),
                    Pair("code",binding.codeFields),
                    Pair("profile",binding.profileFields)
                ).forEach { (status, views) ->
                    if(page==status) {
                        views.visible(true)
                        views.startAnimationOpenFromBottom()
                    }else views.visible(false)
                }
            }
        }
        // Each new list replaces the layout manager and the adapter. The profile button is only
        // re-checked on the next name edit.
        vm.avatarListLive.observe(this){ list ->
            binding.regAvatarList.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.regAvatarList.adapter = RegAvatarAdapter(list,this)
            binding.regAvatarList.setDefaultAnimationList(this)
        }
        // One boolean toggles both the referral input and its label.
        vm.refStatusLive.observe(this){ status ->
            listOf(
                binding.profileRefCodeInput,
                binding.profileRefCodeText
            ).forEach { views ->
                views.visible(status)
            }
        }
    }
    override fun onClick(view: View) {
        view.startAnimationClick()
        when(view.id) {
            R.id.confirmEmail -> {
                // The button stays disabled until the email text changes again and the watcher
                // re-enables it.
                vm.sendCode(binding.emailTextInput.editText!!.text.toString())
                binding.confirmEmail.isEnabled = false

                this.currentFocus?.let { v ->
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
            R.id.confirmProfile -> {
                // Without an adapter the click does nothing.
                if(binding.regAvatarList.adapter != null) {
                    // The avatar is sent one-based, so the first item (lastSelect 0) is sent as 1.
                    // The activity then finishes and opens Splash without waiting for a result.
                    vm.sendNameAndAvatar(
                        name = binding.profileNameTextINput.editText!!.text.toString().trim(),
                        avatar = (binding.regAvatarList.adapter as RegAvatarAdapter).lastSelect+1,
                        code = binding.profileRefCodeInput.editText!!.text.toString()
                    )
                    finish()
                    startActivity(Intent(this,Splash::class.java))
                }
            }
        }
    }

    private fun animateDordaNixPassLogo() {
        // All three icons first collapse to zero scale and alpha. They then grow in turn, starting
        // at 400, 800 and 1200 ms, for 450 ms each, so the last one settles at 1650 ms.
        lifecycleScope.launch {
            listOf(
                binding.passIconPlaceholder1,
                binding.passIconPlaceholder2,
                binding.passIconPlaceholder3
            ).forEach { views ->
                views.alpha = 0f
                views.scaleX = 0f
                views.scaleY = 0f
            }

            // An overshoot tension of 0.7 lets each icon pass full size slightly before it
            // settles.
            binding.passIconPlaceholder1.animate()
                .setInterpolator(OvershootInterpolator(0.7f))
                .setDuration(450)
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setStartDelay(400)
                .start()
            binding.passIconPlaceholder2.animate()
                .setInterpolator(OvershootInterpolator(0.7f))
                .setDuration(450)
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setStartDelay(800)
                .start()
            binding.passIconPlaceholder3.animate()
                .setInterpolator(OvershootInterpolator(0.7f))
                .setDuration(450)
                .scaleX(1f).scaleY(1f).alpha(1f)
                .setStartDelay(1200)
                .start()
        }
    }
}
