/*
 * Runs the clan-creation screen: it starts on a loading view and waits for a permission string
 * from the view model, then shows a form for a name, a description and a picture. Both text
 * watchers and the picture-picker result call vm.checkFields on the current texts to set whether
 * the send button is enabled. Pressing send disables the button, shows progress on it and passes
 * both texts to vm.sendClan. Snackbar messages arrive from the view model as string resource ids.
 */
package app.dordanix.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.dordanix.R
import app.dordanix.createByteArrayFromUri
import app.dordanix.databinding.ActivityCreateOwnClanBinding
import app.dordanix.models.CreateOwnClanActivityModel
import app.dordanix.showProgress
import app.dordanix.startAnimationClick
import app.dordanix.startAnimationOpenLayout
import app.dordanix.visible
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class CreateOwnClanActivity : Hilt_CreateOwnClanActivity(), View.OnClickListener {
    private val vm by viewModels<CreateOwnClanActivityModel>()
    /**
     * Registered as a property initializer, so the launcher exists before the activity starts.
     * Only a RESULT_OK result with a non-null URI is handled. The preview is shown, the bytes go
     * to vm.applyPic only if conversion returns non-null, and the send button is recomputed for
     * the new state.
     */
    private val startForResultInGlobalChat =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null && result.data!!.data != null) {
                    binding.picPreview.setImageURI(result.data!!.data)
                    createByteArrayFromUri(this, result.data!!.data!!)
                        ?.let { vm.applyPic(it) }
                    binding.sendClanDataButton.isEnabled =
                        vm.checkFields(
                            binding.nameInput.editText?.text.toString(),
                            binding.descriptionInput.editText?.text.toString()
                        )
                }
            }
        }

    /**
     * Assigned in onCreate before views() and subscribe() run, which is why the listeners and
     * observers can use it.
     */
    private lateinit var binding: ActivityCreateOwnClanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateOwnClanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back press only finishes this screen, the same as the back button.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        // views() puts the screen into its loading state first, so the permission observer set up
        // by subscribe() can then switch away from it.
        views()
        subscribe()
    }

    private fun views() {
        showLoading()
        val views = listOf(binding.backButton, binding.attachPicButton, binding.sendClanDataButton)
        views.forEach { it.setOnClickListener(this) }
        binding.nameInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                val length = s.toString().trim().length
                // The name is valid at 4 to 15 characters after trimming; for example "  ab  "
                // trims to 2 and shows the error. This sets only the field error; the button state
                // comes from checkFields.
                if (!(length <= 15 && length >= 4)) binding.nameInput.error =
                    getString(R.string.pavloffme_662) else binding.nameInput.error = null
                binding.sendClanDataButton.isEnabled =
                    vm.checkFields(
                        binding.nameInput.editText?.text.toString(),
                        binding.descriptionInput.editText?.text.toString()
                    )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.descriptionInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null) return
                val length = s.toString().trim().length
                // The description is valid at 30 to 200 characters after trimming, checked the
                // same way as the name.
                if (!(length <= 200 && length >= 30)) binding.descriptionInput.error =
                    getString(R.string.pavloffme_663) else binding.descriptionInput.error = null
                binding.sendClanDataButton.isEnabled =
                    vm.checkFields(
                        binding.nameInput.editText?.text.toString(),
                        binding.descriptionInput.editText?.text.toString()
                    )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Disabled until a watcher or the picker result runs checkFields.
        binding.sendClanDataButton.isEnabled = false
    }

    private fun subscribe() {
        vm.creationPermissionLive.observe(this) { permission ->
            if (permission != null) {
                // A null value or any string other than these four cases leaves the screen
                // unchanged.
                when (permission) {
                    "can" -> {
                        visible(binding.loadingScreen, false)
                        startAnimationOpenLayout(binding.creationScreen)
                    }

                    "cant" -> {
                        startActivity(Intent(this, PremiumPassActivity::class.java).putExtra("sub", "own_clan"))
                        finish()
                    }

                    "under moderation" -> {
                        // This state can arrive after "can" has hidden the loading screen, so the
                        // loading screen is reopened only when it is gone.
                        if (binding.loadingScreen.visibility == View.GONE) {
                            startAnimationOpenLayout(binding.loadingScreen)
                        }
                        visible(binding.creationScreen, false)
                        visible(binding.clanCreationFail, true)
                        binding.clanCreationFail.setImageResource(R.drawable.wait_ic)
                        visible(binding.loadingProgress, false)
                        binding.loadingText.text = getString(R.string.pavloffme_657)
                    }

                    "fail" -> {
                        // Unlike the moderation case, this does not hide the creation form or
                        // reopen the loading screen.
                        visible(binding.clanCreationFail, true)
                        visible(binding.loadingProgress, false)
                        binding.loadingText.text = getString(R.string.pavloffme_650)
                    }
                }
            }
        }

        vm.snackLive.observe(this) {
            Snackbar.make(binding.root, getString(it), Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Resets all four views together, so the screen starts on a spinner with the loading text.
     */
    private fun showLoading() {
        visible(binding.creationScreen, false)
        visible(binding.loadingScreen, true)
        visible(binding.clanCreationFail, false)
        visible(binding.loadingProgress, true)
        binding.loadingText.text = getString(R.string.elsavel_LOADING)
    }

    override fun onClick(view: View) {
        startAnimationClick(view)
        when (view.id) {
            R.id.backButton -> finish()
            R.id.attachPicButton -> launchGallery()
            R.id.sendClanDataButton -> {
                // Disabling first stops repeated taps from sending twice. In this class only a
                // text change or a new picture enables the button again.
                binding.sendClanDataButton.isEnabled = false
                (binding.sendClanDataButton as MaterialButton).showProgress()
                vm.sendClan(binding.nameInput.editText?.text.toString(),
                    binding.descriptionInput.editText?.text.toString()
                )
            }
        }
    }

    private fun launchGallery() {
        // Starts a pick request limited to images; the chosen URI comes back through the
        // launcher's callback above.
        startForResultInGlobalChat.launch(Intent(Intent.ACTION_PICK).apply {
            type =
                "image/*"
        })
    }
}
