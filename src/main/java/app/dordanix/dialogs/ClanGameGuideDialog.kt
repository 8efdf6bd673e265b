/*
 * Plays a short animated guide inside a bottom sheet. It loads a background image, then runs a
 * chain of callbacks: each text is typed out one character at a time, and after a pause the next
 * step starts. The first picture must load before the rest of the chain runs. The last step
 * reports to the activity-scoped view model. All steps run in coroutines tied to the view's
 * lifecycle.
 */
package app.dordanix.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.dordanix.R
import app.dordanix.databinding.BottomSheetClanGameGuideBinding
import app.dordanix.models.ClanActivityModel
import app.dordanix.startAnimationOpenLayout
import coil3.load
import coil3.request.crossfade
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClanGameGuideDialog : BottomSheetDialogFragment() {
    private var _binding: BottomSheetClanGameGuideBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the flag set at the end of the guide is visible outside this
     * dialog.
     */
    private val vm by activityViewModels<ClanActivityModel>()
    companion object {
        const val TAG = "ClanGameGuideDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetClanGameGuideBinding.inflate(inflater, container, false)
        views()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any running animation on the picture before the binding is released.
        binding.clanGameGuideSlide1Pic.let { view ->
            view.animate().cancel()
        }
        _binding = null
    }

    private fun views() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.clanGameGuideBackground.load("https://assets.example/app_res/clan_games_background.png") {
                crossfade(true)
            }
            binding.clanGameGuideSlide1Text.let{
                printTextWithDelay(it, getString(R.string.pavloffme_703), endDelay = 3250L) {
                    binding.clanGameGuideSlide1Pic.load("https://assets.example/app_res/ClanBank.png") {
                        crossfade(true)
                        // The rest of the guide is started only from this success listener, so it
                        // runs only after the picture has loaded.
                        listener(onSuccess = {_,_->
                            binding.clanGameGuideSlide1Pic.startAnimationOpenLayout()
                            binding.clanGameGuideSlide1Pic.imageTintList = null
                            binding.clanGameGuideSlide1Text.let{
                                printTextWithDelay(it, getString(R.string.pavloffme_705), endDelay = 2000L) {
                                    binding.clanGameGuideSlide1Pic.setImageResource(R.drawable.info_ic)
                                    binding.clanGameGuideSlide1Pic.startAnimationOpenLayout()
                                    binding.clanGameGuideSlide1Text.let {
                                        printTextWithDelay(it, getString(R.string.pavloffme_706)) {
                                            // Runs after all three texts have been typed out.
                                            vm.setClanGameGuideView()
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    // Reveals the text one character at a time, then runs endAction after endDelay.
    private fun printTextWithDelay(
        textView: TextView,
        text: String,
        delay: Long = 50,
        startDelay: Long = 0L,
        endDelay: Long = 0L,
        endAction: () -> Unit
    ) {
        // Launching in the view lifecycle scope stops pending typing and callbacks once the view
        // is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(startDelay)
            textView.visibility = View.VISIBLE
            // The range includes text.length, so it runs from an empty string up to the full text.
            // For example, "abc" gives four frames, about 200 ms at the default 50 ms.
            for (index in 0..text.length) {
                val substring = text.substring(0, index)
                textView.text = substring
                delay(delay)
            }
            delay(endDelay)
            endAction.invoke()
        }
    }
}
