/*
 * Shows one daily target in a bottom sheet: the partner's picture, its description, its reward, a
 * delayed tilt of the card and an animated progress bar. newInstance packs the target's fields
 * into the argument bundle. onCreateView rebuilds a DailyTarget from those same keys and passes it
 * to views, which fills the layout. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package app.elsavel.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.lifecycleScope
import app.elsavel.DailyTarget
import app.elsavel.R
import app.elsavel.databinding.BottomSheetDailyTargetInstructionBinding
import app.elsavel.setBigMax
import app.elsavel.animateTo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class DailyTargetInstructionDialog : BottomSheetDialogFragment() {
    private var _binding: BottomSheetDailyTargetInstructionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it can only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDailyTargetInstructionBinding.inflate(inflater, container, false)
        // When the dialog is built without newInstance, arguments is null and views never runs, so
        // the layout keeps its defaults.
        arguments?.let {
            views(
                DailyTarget(
                    it.getInt("progress"),
                    it.getInt("needProgress"),
                    it.getString("partner") ?: "",
                    it.getInt("reward"),
                    it.getString("description") ?: ""
                )
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view tree alive.
        _binding = null
    }

    private fun views(dailyTarget: DailyTarget) {
        // The coroutine is tied to the view lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.instructionDailyTargetPic
                .setImageResource(
                    when (dailyTarget.partner) {
                        "adgate" -> R.drawable.adgate
                        "calnovex" -> R.drawable.calnovex
                        "ad" -> R.drawable.ad_grey
                        "cpx" -> R.drawable.cpx
                        "refs" -> R.drawable.friends
                        "megaseo" -> R.drawable.megaseo
                        else -> R.drawable.fail_ic
                    }
                )
            binding.instructionDailyTargetText.text = dailyTarget.description
            binding.instructionDailyTargetRewardText.text = "+ ${dailyTarget.reward} 🍊"
            with(binding.instructionDailyTargetLay) {
                // Resets the tilt to flat first, so each display starts at 0 and, after a 3000 ms
                // delay, swings to 10 degrees over 1000 ms with an overshoot.
                rotationX = 0f
                animate()
                    .rotationX(10.0f)
                    .setDuration(1000)
                    .setInterpolator(OvershootInterpolator())
                    .setStartDelay(3000)
                    .start()
            }
            binding.instructionDailyTargetProgressBar.setBigMax(100)
            binding.instructionDailyTargetProgressBar.animateTo(
                100, 250, 2000
            )
        }
    }

    companion object {
        const val TAG = "DailyTargetInstructionBS"
        /**
         * The bundle keys must match the ones onCreateView reads, or the fields come back as 0 or
         * "".
         */
        fun newInstance(dailyTarget: DailyTarget): DailyTargetInstructionDialog {
            return DailyTargetInstructionDialog().apply {
                arguments = Bundle().apply {
                    putInt("progress", dailyTarget.progress)
                    putInt("needProgress", dailyTarget.needProgress)
                    putString("partner", dailyTarget.partner)
                    putInt("reward", dailyTarget.reward)
                    putString("description", dailyTarget.description)
                }
            }
        }
    }
}
