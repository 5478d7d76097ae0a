/*
 * Shows a PDF file whose path comes in the arguments and lets the caller share that file. onCreate
 * reads the path, and onCreateView loads the file into the PDF view. sharePdf later uses the same
 * path to build a content URI for a send intent.
 */
package app.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.ui.binding.PdfViewBinding2
import java.io.File
import pl.selvario.mylbpro.R

class PdfFragment : BaseFragment() {
    private var path: String? = null

    override fun getBackgroundType(): Int = 0

    override fun getBackgroundImageGuid() = ""

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getHeaderGuidFile(): String? = null

    private lateinit var binding: PdfViewBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            path = it.getString("KEY_EXTRA_PATH")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.pdf_fragment, container, false)
        // With no path nothing is loaded and the view stays empty.
        path?.let {
            // When loading finishes, resetPosition moves the view back to its top-left corner; the
            // number passed to it is ignored.
            binding.pdfView
                .fromFile(File(it))
                .onLoad { i -> resetPosition(i) }
                .load()
        }
        return binding.root
    }

    private fun resetPosition(i: Int) {
        binding.pdfView.moveTo(0f, 0f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This must be called while the fragment is attached, because requireContext throws otherwise.
     * The authority is the package name plus .provider. It has to match a FileProvider declared
     * for the app whose paths cover the file, or getUriForFile throws.
     */
    fun sharePdf() {
        path?.let { pdfPath ->
            val pdfUri: Uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName + ".provider",
                File(pdfPath)
            )
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, pdfUri)
            }
            activity?.startActivity(intent)
        }
    }

    companion object {
        fun create(path: String): PdfFragment {
            return PdfFragment().apply {
                this.arguments = bundleOf(
                    "KEY_EXTRA_PATH" to path
                )
            }
        }
    }
}
