package app.base

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.ui.binding.WebViewStyleBinding
import app.util.ViewHelper
import com.ralderel.model.Style
import pl.selvario.mylbpro.R
import com.ralderel.fragments.profileFragment.EditProfileFragment

class HtmlFragment : BaseFragment() {
    private var html: String? = null
    private var url: String? = null
    private var presetStyle: Style? = null
    private lateinit var binding: WebViewStyleBinding

    companion object {
        private val TAG = HtmlFragment::class.java.simpleName
        /**
         * The style is not written into the bundle; it is kept only on this instance and read in
         * onViewCreated.
         */
        fun create(
            html: String?,
            url: String?,
            backgroundType: Int,
            style: Style? = null
        ): HtmlFragment {
            val bundle = Bundle()
            bundle.putString("KEY_EXTRA_HTML", html)
            bundle.putString("KEY_EXTRA_URL", url)
            bundle.putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)

            val fragment = HtmlFragment()
            fragment.arguments = bundle
            fragment.presetStyle = style
            return fragment
        }
    }

    override fun getBackgroundType(): Int = 0

    override fun getBackgroundImageGuid() = ""

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getHeaderGuidFile(): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.i(TAG, "Creating fragment: $TAG")
        binding = DataBindingUtil.inflate(inflater, R.layout.html_fragment, container, false)
        html = requireArguments().getString("KEY_EXTRA_HTML")
        url = requireArguments().getString("KEY_EXTRA_URL")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView) {
        val myWebClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // This address is what onViewCreated turns the #EDIT_PROFILE# placeholder into, so
                // the two strings must stay equal. The back stack is cleared before the editor is
                // pushed.
                if (url == "app://edit_profile") {
                    val mainActivity = this@HtmlFragment.mainActivity
                    mainActivity.clearBackStack()
                    mainActivity.navigateTo(
                        EditProfileFragment.getInstance(
                            2,
                            null,
                            mainActivity.getString(R.string.edit_profile_tag)
                        )
                    )
                } else {
                    // Any other link goes to whatever app handles ACTION_VIEW for it; when no app
                    // does, the link is only logged and the page stays as it is.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        webView.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Log.w(TAG, "No activity found to handle link", e)
                    }
                }
                // Returning true for every link means the WebView itself never leaves the loaded
                // content.
                return true
            }
        }

        val webSettings = webView.settings
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"
        // With LOAD_NO_CACHE, each load, including the url branch, skips the WebView cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.loadsImagesAutomatically = true
        webView.webViewClient = myWebClient
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.webView
        configureWebView(webView)
        // The view stays hidden until one of the branches below loads something, so with neither
        // html nor url it is never shown.
        webView.visibility = View.GONE
        // A preset style replaces the inherited style field as well as the binding's style, so the
        // colors read below come from it.
        presetStyle?.let {
            style = it
            binding.setStyle(it)
        } ?: run { binding.setStyle(style) }
        html?.let {
            val htmlImageStyle = ViewHelper.wrapHtmlWithImageStyle(it)
            val htmlFontStyle = ViewHelper.wrapHtmlWithLinkStyle(
                htmlImageStyle
            )
            val htmlTextColor = ViewHelper.wrapHtmlWithTextColor(
                htmlFontStyle, style.paragraphFontColor
            )
            val htmlWithBackground = ViewHelper.wrapHtmlWithBackground(
                htmlTextColor, style.backgroundColor
            )
            val htmlResult = if (!htmlWithBackground.contains("#EDIT_PROFILE#")) {
                htmlWithBackground
            } else {
                htmlWithBackground.replace(
                    "#EDIT_PROFILE#",
                    "<a style='color: ${style.activeElementsColor}' href='app://edit_profile'>${getString(
                        R.string.edit_profile_tag
                    )}</a>"
                )
            }
            webView.webChromeClient = WebChromeClient()
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // The content is loaded as UTF-8 text/html with a null base URL; the last argument is
            // the history URL.
            webView.loadDataWithBaseURL(null, htmlResult, "text/html", "utf-8", "")
            webView.reload()
            webView.visibility = View.VISIBLE
        } ?: run {
            // The url is used only when html is null; in that case the page is loaded and the
            // WebView is then disabled.
            url?.let {
                webView.loadUrl(it)
                webView.reload()
                webView.visibility = View.VISIBLE
                webView.isEnabled = false
            }
        }
    }
}
