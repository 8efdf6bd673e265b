/*
 * A bottom sheet that previews an image URI and sends the image to the chat. The caller builds it
 * with newInstance, which stores the URI in the fragment arguments. onCreateView reads the URI
 * back and wires the preview and the send button. On send, the dialog dismisses itself, reads the
 * URI into bytes and passes them to the activity-scoped GlobalChatModel.
 */
package app.dordanix.dialogs

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.dordanix.createByteArrayFromUri
import app.dordanix.startAnimationClick
import app.dordanix.databinding.BottomSheetSendImageBinding
import app.dordanix.models.GlobalChatModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SendImageDialog : Hilt_SendImageDialog() {

    companion object {
        const val TAG = "SendImageDialog"

        /**
         * Storing the URI in arguments, not a field, lets it survive fragment recreation;
         * onCreateView reads it under the same "imageUri" key.
         */
        fun newInstance(imageUri: Uri): SendImageDialog {
            val dialog = SendImageDialog()
            val bundle = Bundle()
            bundle.putParcelable("imageUri", imageUri)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var _binding: BottomSheetSendImageBinding? = null
    /**
     * This is only valid between onCreateView and onDestroyView, which nulls the backing field.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the send reaches the same model instance the chat screen
     * observes.
     */
    private val vm: GlobalChatModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetSendImageBinding.inflate(inflater, container, false)
        arguments?.let {
            val imageUri = it.getParcelable<Uri>("imageUri")
            if (imageUri != null) views(imageUri, it.getString("") ?: "device")

        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun views(imageUri: Uri, type: String) {
        Toast.makeText(requireContext(), imageUri.toString(), Toast.LENGTH_SHORT).show()
        binding.apply {
            imagePreview.setImageURI(imageUri)
            sendImage.setOnClickListener {
                startAnimationClick(it)
                this@SendImageDialog.dismiss()
                val byteArray = createByteArrayFromUri(requireContext(), imageUri)
                // When the URI cannot be read, the click just closes the dialog and nothing is
                // sent.
                if (byteArray != null) {
                    vm.sendImageMessage(byteArray)
                }
            }
        }
    }
}
