/*
 * newInstance stores the link in the arguments. onCreateView enables JavaScript and installs a
 * client that hides the progress bar when a page finishes, then loads that link. Because the link
 * lives in the arguments, a recreated sheet loads it again.
 */
package app.dordanix.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dordanix.databinding.BottomSheetWebViewBinding
import app.dordanix.visible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

/** A sheet that shows a web page (a mini game) given by its link; a progress row shows until it loads. */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class WebViewDialog : Hilt_WebViewDialog() {
    private var _binding: BottomSheetWebViewBinding? = null
    private val binding get() = _binding!!

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetWebViewBinding.inflate(inflater, container, false)
        binding.bsWebView.settings.javaScriptEnabled = true
        binding.bsWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // This reads _binding instead of binding, because the callback can arrive after
                // onDestroyView has cleared it. It fires for every finished page, and the first
                // one already hides the bar.
                _binding?.bsWebProgressBar?.visible(false)
            }
        }
        // requireArguments throws for a sheet built without newInstance. A null link loads nothing
        // and leaves the progress bar visible.
        requireArguments().getString(LINK)?.let { binding.bsWebView.loadUrl(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "WebViewDialog"
        private const val LINK = "link"

        /**
         * This is the way to create the sheet, because the plain constructor leaves no arguments
         * for onCreateView to read.
         */
        fun newInstance(link: String) = WebViewDialog().apply { arguments = Bundle().apply { putString(LINK, link) } }
    }
}
