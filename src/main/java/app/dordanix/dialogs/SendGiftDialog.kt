/*
 * Shows three gift images and a premium pass option in a bottom sheet. After a confirmation alert,
 * it asks the activity-scoped ProfileViewModel to post the chosen gift or pass. onCreateView
 * inflates the binding and wires clicks through views(). Each click opens a MaterialAlertDialog
 * that shows a price from the view model, and confirming posts the purchase and dismisses the
 * sheet. The binding is valid only between onCreateView and onDestroyView.
 */
package app.dordanix.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.dordanix.R
import app.dordanix.Urls
import app.dordanix.databinding.BottomSheetProfileViewSendGiftBinding
import app.dordanix.models.ProfileViewModel
import app.dordanix.startAnimationClick
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.target
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SendGiftDialog : BottomSheetDialogFragment() {
    private var _binding: BottomSheetProfileViewSendGiftBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every access must happen while
     * the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the host activity, so posts made here reach the same model instance the activity
     * holds.
     */
    private val vm: ProfileViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetProfileViewSendGiftBinding.inflate(inflater, container, false)

        views()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the destroyed views, since the fragment itself can outlive
        // them.
        _binding = null
    }

    private fun views() {
        // Scoped to the view lifecycle, so image loading and listener setup are cancelled once the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            arrayOf(
                binding.sendGift1,
                binding.sendGift2,
                binding.sendGift3
            ).forEachIndexed { index, imageView ->
                val url = "https://gifts-api.example/lib/gift${index + 1}.png"
                // Each image is requested asynchronously from the shared loader and cross-fades
                // into its view once loaded.
                SingletonImageLoader.get(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(url)
                        .target(imageView)
                        .crossfade(true)
                        .build()
                )
                imageView.setOnClickListener {
                    it.startAnimationClick()
                    // Gift numbers are one-based: sendGift3 sits at index 2 and calls
                    // confirmGift(3).
                    confirmGift(index + 1)
                }
            }
        }
        binding.sendPremiumGift.setOnClickListener {
            it.startAnimationClick()
            confirmPremiumPassGift()
        }
    }

    private fun confirmPremiumPassGift() {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.pavloffme_439)
            setMessage(getString(
                R.string.pavloffme_440,
                vm.getPriceInCurrency(1250)
            ))
            // Posting and dismissing run only on confirm; the negative button's null listener just
            // closes the alert.
            setPositiveButton(R.string.elsavel_CONFIRM) { _, _ ->
                vm.postPremiumPass()

                dismiss()
            }
            setNegativeButton(R.string.elsavel_CANCEL, null)

            create()

            show()
        }
    }

    /**
     * Expects the one-based gift number: the price lookup uses i - 1 as a zero-based index while
     * postGift receives i unchanged, so gift 1 reads price index 0.
     */
    private fun confirmGift(i: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.elsavel_s345)
            .setMessage(getString(R.string.elsavel_s346, vm.getGiftPriceInCurrency((i - 1))))
            .setPositiveButton(R.string.elsavel_CONFIRM) { _, _ ->
                vm.postGift(i)

                // Closes the whole bottom sheet, not just the alert, after the gift is posted.
                dismiss()
            }
            .create().show()
    }

    companion object {
        const val TAG = "SendGiftDialog"
    }
}
