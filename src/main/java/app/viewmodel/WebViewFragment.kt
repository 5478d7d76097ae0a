/*
 * Shows a web page in a fragment. The URL comes from a template in the fragment's arguments, the
 * screen's style colours the progress bar, and an error panel replaces the page when loading
 * fails. onCreateView inflates the binding, builds an inline WebPageClient subclass and a
 * ChromeClient, applies WebView and cookie settings, and only then fills the template and loads
 * it, so the first page's events reach the handlers. The client sends mailto and tel links to
 * other apps, shows and hides the progress bar, and watches intercepted requests for markers that
 * close the screen or flag a guest lookup. The chrome client turns popup windows into external
 * views, reports progress and decides camera permission requests, while back presses ask for
 * confirmation before leaving.
 */
package app.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.base.BaseFragment
import app.ui.binding.AbstractWebViewBinding
import pl.selvario.mylbpro.R
import app.ui2.extractGuid
import app.ui2.logError
import app.ui2.showYesNoDialog
import app.util.AppPreferences
import app.util.FileUtils
import app.util.ImageLoader

class WebViewFragment : BaseFragment() {
    companion object Factory {
        private val logTag = WebViewFragment::class.java.simpleName
        /**
         * Both factories store the URL under KEY_URL. This one adds a product id,
         * newInstanceWithGuest adds a guest GUID, and onCreateView takes defaults for whichever
         * keys are absent.
         */
        fun newInstance(url: String?, productId: Long) =
            WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_URL", url)
                    putLong("KEY_PRODUCT_ID", productId)
                }
            }

        fun newInstanceWithGuest(url: String?, guestGuid: String?) =
            WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_URL", url)
                    putString("KEY_GUEST_GUID", guestGuid)
                }
            }
    }
    /**
     * True only while the last intercepted request, other than a back-to-mobile one, had FindGuest
     * in its URL; each such request overwrites it.
     */
    private var guestFound = false
    /**
     * Assigned first thing in onCreateView, and every handler below reads it, so none of them may
     * run before that.
     */
    private lateinit var binding: AbstractWebViewBinding
    /**
     * Filled in onCreate, before any view exists, with the language and the guest id as text.
     */
    private val params = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        params["ISOLang"] = AppPreferences.language2
        params["GuestId"] = AppPreferences.guestId.toString()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.web_view, container, false)

        // Applies the style from the activity's sync response to the layout binding.
        binding.setStyle(mainActivity.syncResponse.style)

        // The indeterminate spinner gets a translucent variant of the active-elements colour, and
        // the determinate bar below gets the colour itself.
        binding.progressBar.indeterminateTintList =
            ColorStateList.valueOf(style.getColorForLayout(ImageLoader.withAlpha(70, style.activeElementsColor)))

        // BlendModeColorFilter exists only from API 29 (Q), so older versions use the PorterDuff
        // overload of setColorFilter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.progressBar.progressDrawable!!.setColorFilter(
                BlendModeColorFilter(
                    style.getColorForLayout(style.activeElementsColor),
                    BlendMode.SRC_ATOP
                )
            )
        } else {
            binding.progressBar.progressDrawable!!.setColorFilter(
                style.getColorForLayout(style.activeElementsColor),
                PorterDuff.Mode.SRC_IN
            )
        }


        // The handlers in this subclass drive binding.progressBar and the error panel directly,
        // and they call super only where WebPageClient's logging and observable state should still
        // run.
        val webViewClient = @RequiresApi(Build.VERSION_CODES.N)
        object : WebPageClient() {
            // Set once the back-to-mobile marker was handled, so later requests with it do nothing.
            private var backToMobileHandled = false

            // Used on API 24 and up. Returning true stops the WebView from loading the URL itself:
            // mailto and tel links go to another app, and every other URL is loaded into this same
            // WebView by the explicit loadUrl.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val url = request.url
                val urlString = url.toString()
                if (urlString.startsWith("mailto:")) {
                    openExternally(
                        Intent(
                            Intent.ACTION_SENDTO,
                            url
                        )
                    )
                } else if (urlString.startsWith("tel:")) {
                    openExternally(Intent(Intent.ACTION_DIAL, url))
                } else {
                    view.loadUrl(urlString)
                    return true
                }
                return true
            }

            // Older string overload with the same routing, used where the request overload is not
            // called. For example, "tel:123" opens the dialer with Uri.parse("tel:123") and the
            // current page stays.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                when {
                    url.startsWith("mailto:") -> {
                        openExternally(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                    }
                    url.startsWith("tel:") -> {
                        openExternally(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                    }
                    else -> {
                        view.loadUrl(url)
                        return true
                    }
                }
                return true
            }

            // Hides the bar. The script below is loaded as a javascript: URL, so it runs in the
            // page that just finished and expects that page to have a head element.
            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.visibility = View.GONE
                // Add a viewport meta tag so the page scales to the device width
                view.loadUrl(
                    "javascript:(function () {" +
                            "var meta = document.createElement('meta'); " +
                            "meta.setAttribute('name', 'viewport'); " +
                            "meta.setAttribute('content', 'width=device-width, user-scalable=yes'); " +
                            "document.getElementsByTagName('head')[0].appendChild(meta);" +
                            "})()"
                )
            }

            // super keeps WebPageClient's log line and sets its observable to VISIBLE alongside
            // the bar shown here.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            // Deprecated overload for load failures. It swaps the WebView for rootLayout, whose
            // title and subtitle are set further down to the page-not-available texts.
            override fun onReceivedError(
                view: WebView, errorCode: Int,
                description: String, failingUrl: String
            ) {
                binding.webView.visibility = View.GONE
                binding.rootLayout.visibility = View.VISIBLE
            }

            // HTTP error statuses only reach the base handler, which does nothing, so the WebView
            // keeps showing whatever the server sent.
            override fun onReceivedHttpError(
                view: WebView, request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            // The base implementation cancels the load on any certificate error, and the error is
            // then logged; a null error is logged as "null".
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?, error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
                logError(error.toString())
            }

            // Called on a background thread for every resource, not only top-level pages, so the
            // UI work is posted with runOnUiThread. It always returns the super result, so this
            // method only observes requests and never replaces a response.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                request?.url?.toString()?.let { url ->
                    if (url.contains("back-to-mobile")) {
                        // The guard is read and set on the UI thread, so several queued marker
                        // requests run the back action once; refreshPending is set before that
                        // action runs.
                        mainActivity.runOnUiThread {
                            if (!backToMobileHandled) {
                                backToMobileHandled = true
                                mainActivity.refreshPending = true
                                mainActivity.onBackPressedSupport()
                            }
                        }
                    } else if (url.contains("FindGuest")) {
                        guestFound = true
                    } else guestFound = false
                }
                return super.shouldInterceptRequest(view, request)
            }
        }

        // The client is passed to the layout as its view model.
        binding.setViewModel(webViewClient)

        binding.webView.apply {

            setWebViewClient(webViewClient)

            webChromeClient = ChromeClient()

            setBackgroundColor(Color.TRANSPARENT)

            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            // Opens the document from storage when present, otherwise requests its download
            setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                val guid = extractGuid(url)

                // If no GUID can be extracted from the URL, or no file name can be built for it,
                // the download is ignored.
                guid?.let {
                    val fileName = FileUtils.buildFileName(null, it)

                    fileName?.let { filename ->
                        val hasFileInStorage =
                            FileUtils.hasFileInStorage(context = context, fileName = filename)
                        if (hasFileInStorage) {
                            FileUtils.openFile(mainActivity, filename, true, 4)
                        } else {
                            // A progress dialog is shown first, then the activity is asked to
                            // download the document by its GUID.
                            showProgressDialog()
                            mainActivity.downloadDocument(it, null)
                        }
                    }
                }
            }

            // JavaScript must be on for the viewport script injected in onPageFinished.
            // Multiple-window support together with automatic window opening sends window.open and
            // target=_blank links to ChromeClient.onCreateWindow.
            with(settings) {
                javaScriptEnabled = true
                allowFileAccess = true
                mediaPlaybackRequiresUserGesture = false
                setGeolocationEnabled(true)
                allowContentAccess = true
                databaseEnabled = true
                setSupportMultipleWindows(true)
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                offscreenPreRaster = true
                blockNetworkImage = false
                loadsImagesAutomatically = true
                cacheMode = WebSettings.LOAD_DEFAULT
                setSupportZoom(true)
                userAgentString = WebSettings.getDefaultUserAgent(context)
            }
        }
        val cookieManager = CookieManager.getInstance()
        // An HTTPS page cannot load HTTP sub-resources. Third-party cookies are accepted only for
        // this WebView instance.
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

        // These texts sit in the error panel that onReceivedError reveals.
        binding.subtitleText.text = getString(R.string.page_not_available)
        binding.titleText.text = getString(R.string.check_internet_connection)

        // Arguments are read only when present; without them nothing is loaded.
        if (arguments != null) {
            val mArguments = requireArguments()
            val isHtml =
                mArguments.getBoolean("KEY_IS_HTML")
            val guestGuid: String? = mArguments.getString("KEY_GUEST_GUID")
            val urlBundle: String? = mArguments.getString("KEY_URL")
            // getLong gives 0 when the key is missing, as with newInstanceWithGuest, so
            // {productId} then becomes 0.
            val productId: Long = mArguments.getLong("KEY_PRODUCT_ID")
            // Placeholders are replaced in order: the guest GUID (only when it is non-empty), then
            // the product id, then the checked-in location id. For example,
            // "a/{ecceGuestGuid}/{productId}" with guest "g1" and product 7 becomes "a/g1/7".
            val replacedGuest =
                if (guestGuid != null && guestGuid.isNotEmpty())
                    urlBundle?.replace("{ecceGuestGuid}", guestGuid).toString()
                else urlBundle
            val replacedProduct=
                 replacedGuest?.replace("{productId}", productId.toString())
                    .toString().replace("{checkedInLocationId}", AppPreferences.checkedInLocationId.toString())
            replacedProduct.let {
                if (isHtml) {
                    binding.webView.loadData(it, "text/html; charset=utf-8", "UTF-8")
                } else {
                    binding.webView.loadUrl(it)
                }
            }
        }

        return binding.root
    }

    /**
     * Always consumes the back press; the activity's back action runs only if the user confirms
     * the dialog.
     */
    override fun onBackPressedSupport(): Boolean {
        showYesNoDialog(
            getString(R.string.leave_page_confirm),
            requireContext(),
            style,
            { _mActivity.onBackPressedSupport() })
        return true
    }

    // A link that no installed app handles is left unopened instead of crashing.
    private fun openExternally(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("WebViewFragment", "No activity found to handle link", e)
        }
    }

    /**
     * Inner class, so it can read the fragment's binding, arguments and context.
     */
    private inner class ChromeClient : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {

            // Each popup gets an off-screen WebView that is never added to the layout. Its client
            // hands every page it starts to an ACTION_VIEW intent, so popups open in another app,
            // and returning true tells the opener that the window was created.
            val newWebView = WebView(requireContext())

            newWebView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    url?.let {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        try {
                            view?.context?.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Log.w("WebViewFragment", "No activity found to handle link", e)
                        }
                    }
                }
            }

            // sendToTarget must come after the transport holds the new view; otherwise the popup
            // has no WebView to load into.
            val transport = resultMsg!!.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
            return true
        }

        // Only the camera, and only while the app holds its permission, is granted, and only to
        // the origin of the screen's own URL; any other request is denied.
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun onPermissionRequest(request: PermissionRequest?) {
            val origin = request?.origin ?: return
            val own = Uri.parse(arguments?.getString("KEY_URL") ?: "")
            val camera = PermissionRequest.RESOURCE_VIDEO_CAPTURE
            if (camera in request.resources && origin.scheme == own.scheme && origin.host == own.host && origin.port == own.port
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Only the camera is granted, even when the page asked for more, such as camera
                // plus microphone.
                request.grant(arrayOf(camera))
            } else {
                request.deny()
            }
        }

        /**
         * Feeds the bar's determinate progress, 0 to 100, on every change.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.progressBar.progress = newProgress
        }
    }

    /**
     * This screen has no background image, animation or header file, and getBackgroundType returns
     * 2 for BaseFragment to act on.
     */
    override fun getBackgroundImageGuid(): String? = null

    override fun getBackgroundAnimationGuid(): String? = null

    override fun getBackgroundType(): Int = 2

    override fun getHeaderGuidFile(): String? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
