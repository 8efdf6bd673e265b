/*
 * Shows a bottom sheet where the user can copy or share a referral link and code, under a heading
 * that the caller picks. newInstance stores a string resource id in the arguments. onCreateView
 * inflates the binding and hands that id to views, which fills in the texts and wires the four
 * buttons. onClick copies or shares values from the activity-scoped view model. For the copy
 * buttons it then shows a confirmation label for five seconds. The binding exists only between
 * onCreateView and onDestroyView.
 */
package app.elsavel.bottom_sheet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.elsavel.R
import app.elsavel.databinding.RefsBottomSheetBinding
import app.elsavel.models.MainActivityModel
import app.elsavel.models.MainActivityModelFactory
import app.elsavel.startAnimationClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RefShareAppDialog : BottomSheetDialogFragment(), View.OnClickListener {
    private var _binding: RefsBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view access must stay inside
     * the view's lifetime.
     */
    private val binding get() = _binding!!
    /**
     * The view model is shared with the host activity, so the factory is used only if the activity
     * has not created it yet.
     */
    private val vm by activityViewModels<MainActivityModel> {
        MainActivityModelFactory(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RefsBottomSheetBinding.inflate(inflater, container, false)

        // Without arguments views is never called, so the heading and code label keep their layout
        // text and no button gets a listener.
        arguments?.let {
            val data = it.getInt("text")
            views(data)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(view: View) {
        // The click animation runs for every button before the action is chosen by view id.
        view.startAnimationClick()
        when (view.id) {
            R.id.googlePlaylinkBottomSheet -> {
                val clipboard = requireActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // This button passes true to getRefLink, while the link button below uses the call
                // without an argument.
                val clip = ClipData.newPlainText("dordanix_link", vm.getRefLink(true))
                clipboard.setPrimaryClip(clip)

                // The coroutine runs in the view's lifecycle scope, so the delayed label reset is
                // cancelled if the view is destroyed during the 5000 ms wait.
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.googlePlaylinkBottomSheetText.text = getString(R.string.pavloffme_623)
                    binding.googlePlaylinkBottomSheetShimmer.startShimmer()
                    delay(5000)

                    binding.googlePlaylinkBottomSheetText.text = getString(R.string.pavloffme_622)
                }
            }
            R.id.shareRefsBottomSheet -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, vm.localShareRefText)
                // The chooser lets the user pick the target app, with the given string as its
                // title.
                startActivity(Intent.createChooser(shareIntent,
                    getString(R.string.elsavel_s64)
                ))
            }
            R.id.codeRefsBottomSheet -> {
                val clipboard = requireActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("dordanix_ref_code", vm.refCode)
                clipboard.setPrimaryClip(clip)

                viewLifecycleOwner.lifecycleScope.launch {
                    binding.userRefCodeRefsBottomSheet.text =
                        getString(R.string.elsavel_s85)
                    binding.userRefCodeRefsBottomSheetShimmer.startShimmer()
                    delay(5000)

                    // This restores the same "label code" format that views sets, reading refCode
                    // again from the view model.
                    binding.userRefCodeRefsBottomSheet.text =
                        "${getString(R.string.elsavel_s83)} ${vm.refCode}"
                }
            }
            R.id.linkRefsBottomSheet -> {
                val clipboard = requireActivity()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("dordanix_link", vm.getRefLink())
                clipboard.setPrimaryClip(clip)

                viewLifecycleOwner.lifecycleScope.launch {
                    binding.linkRefsBottomSheetText.text = getString(R.string.elsavel_s41)
                    binding.linkRefsBottomSheetShimmer.startShimmer()
                    delay(5000)

                    binding.linkRefsBottomSheetText.text = getString(R.string.elsavel_s38)
                }
            }
        }
    }

    /**
     * The text parameter is a string resource id, not literal text.
     */
    fun views(text: Int) {
        binding.apply {
            refBottomSheetText.text = getString(text)
            viewLifecycleOwner.lifecycleScope.launch {
                // All four buttons share this fragment as their listener, and onClick tells them
                // apart by id.
                listOf(shareRefsBottomSheet,
                    codeRefsBottomSheet,
                    linkRefsBottomSheet,
                    googlePlaylinkBottomSheet).forEach { it.setOnClickListener(this@RefShareAppDialog)
                }
            }

            userRefCodeRefsBottomSheet.text = "${getString(R.string.elsavel_s83)} ${vm.refCode}"
        }

    }

    companion object {
        const val TAG = "RefShareAppDialog"

        fun newInstance(text: Int): RefShareAppDialog {
            val dialogFragment = RefShareAppDialog()
            val args = Bundle()
            // The key "text" must match the one read in onCreateView, or getInt returns its
            // default.
            args.putInt("text", text)  // Передаем данные через аргументы

            dialogFragment.arguments = args

            return dialogFragment
        }
    }

}
