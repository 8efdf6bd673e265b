/*
 * Shows the image whose URI arrives in the fragment arguments as a preview in a bottom sheet, and
 * on a tap of the send control dismisses the sheet, reads the image into bytes and passes them to
 * the chat view model shared with the host activity. Create it through newInstance, because
 * without the argument neither the preview nor the click listener is set up. The binding is valid
 * only between onCreateView and onDestroyView.
 */
package app.elsavel.bottom_sheet

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.elsavel.createByteArrayFromUri
import app.elsavel.databinding.BottomSheetSendImageBinding
import app.elsavel.models.GlobalChatModel
import app.elsavel.models.GlobalChatModelFactory
import app.elsavel.startAnimationClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SendImageDialog : BottomSheetDialogFragment() {

    private var _binding: BottomSheetSendImageBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so the send goes through a model that outlives this dismissed sheet.
     */
    private val vm: GlobalChatModel by activityViewModels {
        GlobalChatModelFactory(requireContext())
    }

    companion object {
        const val TAG = "SendImageDialog"

        fun newInstance(imageUri: Uri): SendImageDialog {
            val fragment = SendImageDialog()
            val args = Bundle()
            args.putParcelable("imageUri", imageUri)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSendImageBinding.inflate(inflater, container, false)

        // Retrieve imageUri from the arguments
        arguments?.getParcelable<Uri>("imageUri")?.let { imageUri ->
            views(imageUri)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed views; any later binding access throws.
        _binding = null
    }

    private fun views(imageUri: Uri) {
        // Display the selected image
        binding.imagePreview.setImageURI(imageUri)
        binding.sendImage.setOnClickListener {
            startAnimationClick(it)
            dismiss()
            // When the URI cannot be read into a byte array, nothing is sent.
            createByteArrayFromUri(requireContext(), imageUri)?.let { byteArray ->
                vm.sendImageMessage(byteArray)
            }
        }
    }
}
