/*
 * Plays a scripted, typewriter-style explanation of the user's referral code and percent inside a
 * bottom sheet, then reveals a share button. views() sets the starting visibility and starts a
 * chain in which each printTextWithDelay call's endAction, or a view animation's end action,
 * starts the next step. The referral code, percent and share text come from the activity-scoped
 * MainActivityModel. onDismiss cancels the pending view animations, and onDestroyView drops the
 * binding.
 */
package app.elsavel.bottom_sheet

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import app.elsavel.R
import app.elsavel.startAnimationClick
import app.elsavel.visible
import app.elsavel.databinding.BottomSheetRefEducationBinding
import app.elsavel.models.MainActivityModel
import app.elsavel.models.MainActivityModelFactory

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RefEducationDialog : BottomSheetDialogFragment() {


    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter throws if it
     * is read outside that window.
     */
    private var _binding: BottomSheetRefEducationBinding? = null
    private val binding get() = _binding!!

    /**
     * activityViewModels shares this model instance with the host activity rather than creating
     * one per dialog.
     */
    private val vm: MainActivityModel by activityViewModels { MainActivityModelFactory(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        _binding = BottomSheetRefEducationBinding.inflate(inflater, container, false)
        views()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A ViewPropertyAnimator's withEndAction does not run when the animation is cancelled, so
        // these calls stop the chain from advancing past whichever animation is pending.
        binding.refEducationSlide1Hint2.animate().cancel()
        binding.refEducationSlide1.animate().cancel()
        binding.refEducationShare.animate().cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    private fun views() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.refEducationSlide1Hint1.visible(true)

            // INVISIBLE keeps these lines' layout space, so the sheet does not resize as text
            // appears.
            binding.refEducationSlide1Hint2.visibility = View.INVISIBLE
            binding.refEducationSlide1Hint3.visibility = View.INVISIBLE
            binding.refEducationShare.visible(false)

            binding.refEducationShare.setOnClickListener { it.startAnimationClick(); share() }

            // Hint2 gets its text, with the referral code formatted in, before it is shown, so it
            // pops in complete instead of being typed.
            binding.refEducationSlide1Hint2.text = getString(R.string.pavloffme_507, vm.refCode)

            // First step; every following step is started from inside the previous step's
            // completion lambda.
            printTextWithDelay(
                binding.refEducationSlide1Hint1,
                getString(R.string.pavloffme_506)
            ) {
                binding.refEducationSlide1Hint2.visible(true)
                // Starts slightly faded at 96% scale, then overshoots to full size over 600 ms for
                // a pop-in effect.
                binding.refEducationSlide1Hint2.apply {
                    alpha = 0.7f
                    scaleX = 0.96f
                    scaleY = 0.96f
                }.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(600L)
                    .setInterpolator(OvershootInterpolator())
                    .withEndAction {
                        printTextWithDelay(
                            binding.refEducationSlide1Hint3,
                            getString(R.string.pavloffme_508),
                            startDelay = 2000
                        ) {
                            // After a 2 s pause, fades the whole first slide out over 600 ms, then
                            // clears and reuses the same three text views for the second slide.
                            binding.refEducationSlide1.animate()
                                .alpha(0f)
                                .setDuration(600L)
                                .setStartDelay(2000)
                                .withEndAction {

                                    binding.refEducationSlide1Hint2.visibility = View.INVISIBLE
                                    binding.refEducationSlide1Hint3.visibility = View.INVISIBLE

                                    binding.refEducationSlide1Hint1.text = ""
                                    binding.refEducationSlide1Hint2.text =""
                                    binding.refEducationSlide1Hint3.text =""

                                    // Alpha is restored only after every text has been emptied, so
                                    // the old content does not flash back.
                                    binding.refEducationSlide1.alpha = 1f

                                    printTextWithDelay(
                                        binding.refEducationSlide1Hint1,
                                        getString(R.string.pavloffme_509, vm.refPercent)
                                    ) {
                                        // Centers the second line's container for the second
                                        // slide.
                                        binding.refEducationSlide1Hint2Lay.gravity = Gravity.CENTER
                                        printTextWithDelay(
                                            binding.refEducationSlide1Hint2,
                                            getString(R.string.pavloffme_510),
                                            startDelay = 1000
                                        ) {
                                            // endDelay waits one second after the last character
                                            // appears before the share button is revealed.
                                            printTextWithDelay(
                                                binding.refEducationSlide1Hint3,
                                                getString(R.string.pavloffme_511),
                                                startDelay = 1000,
                                                endDelay = 1000
                                            ) {
                                                // Uses the same pop-in animation as Hint2.
                                                binding.refEducationShare.visible(true)
                                                binding.refEducationShare.apply {
                                                    alpha = 0.7f
                                                    scaleX = 0.96f
                                                    scaleY = 0.96f
                                                }.animate()
                                                    .alpha(1f)
                                                    .scaleX(1f)
                                                    .scaleY(1f)
                                                    .setDuration(600L)
                                                    .setInterpolator(OvershootInterpolator())
                                                    .start()
                                            }
                                        }
                                    }
                                }
                        }
                    }
            }
        }
    }
    // Types the text out one character at a time, then runs endAction.
    private fun printTextWithDelay(
        textView: TextView,
        text: String,
        delay: Long = 50,
        startDelay: Long = 0,
        endDelay: Long = 0,
        endAction: () -> Unit
    ) {
        // Runs in the view lifecycle scope, so the suspending delays are cancelled and typing
        // stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(startDelay)

            textView.visibility = View.VISIBLE
            // The range is inclusive, so it runs length + 1 times, from an empty string up to the
            // full text. For "Hi", it shows "", "H" and "Hi", each followed by a 50 ms pause, for
            // 150 ms in total plus startDelay and endDelay.
            for (i in 0..text.length) {
                textView.text = text.substring(0, i)
                delay(delay)
            }

            delay(endDelay)
            // Runs on the same coroutine after the last pause, so the next step starts only once
            // this text is fully shown.
            endAction.invoke()
        }
    }
    companion object {
        const val TAG = "RefEducationDialog"
    }
    private fun share() {
        // ACTION_SEND with the text/plain type hands the referral share text to any app that
        // accepts plain text.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, vm.localShareRefText)
        }
        // createChooser always shows the app picker, titled with the given string, instead of
        // using a default app.
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.elsavel_s64))
        startActivity(shareIntent)
    }
}
