/*
 * Turns a code from the camera, from typed text or from the launch arguments into one of several
 * backend flows: game item collection, adding points to a guest, a scan lookup that leads to a
 * bill, voucher assignment or voucher redemption, or a location check-in/out. handleScannedCode is
 * the single dispatch point, and it picks a flow from the code's prefix and from the mode fields
 * that initCode reads out of the arguments. Each flow shows a progress dialog and enqueues a
 * Retrofit call, and its callback ends in a result, info, error or retry dialog. A dialog-shown
 * flag on the main activity is shared with the dialogs: while it is set, new scans are ignored,
 * and the dialog callbacks here clear it. The scanner runs in single-scan mode, so nearly every
 * way out of a result restarts the camera preview through codeScanner.
 */
package com.ralderel.fragments.scanFragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.ralderel.webservice.model.response.ApiStatus
import app.base.BaseFragment
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralderel.App
import com.ralderel.MainActivity
import com.ralderel.dialogs.AddPointsDialog
import com.ralderel.dialogs.BriviZoScanStatusDialog
import com.ralderel.dialogs.DialogHelper
import com.ralderel.dialogs.AddPointsDialog2
import com.ralderel.dialogs.RedeemVoucherDialog
import com.ralderel.dialogs.StyledDialogFragment
import com.ralderel.dialogs.VoucherDialog
import com.ralderel.dialogs.VoucherQRDialog
import com.ralderel.model.AppComponent
import com.ralderel.model.Style
import com.ralderel.model.Voucher
import com.ralderel.webservice.model.request.CheckInOutRequest
import com.ralderel.webservice.model.request.ClaimVoucherItemRequest
import com.ralderel.webservice.model.request.GetLoyaltyGuestDataRequest
import com.ralderel.webservice.model.request.GetScanRequest
import com.ralderel.webservice.model.request.GetScoreAndCollectItemRequest
import com.ralderel.webservice.model.request.RedeemVoucherCouponRequest
import com.ralderel.webservice.model.request.StartGameRequest
import com.ralderel.webservice.model.response.BaseResponse
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.CheckInOutResponse
import com.ralderel.webservice.model.response.CheckVoucherCouponResponse
import com.ralderel.webservice.model.response.ClaimVoucherItemResponse
import com.ralderel.webservice.model.response.GetLoyaltyGuestDataResponse
import com.ralderel.webservice.model.response.GetScanResponse
import com.ralderel.webservice.model.response.GetScoreAndCollectItemResponse
import com.ralderel.webservice.model.response.GuestDetails
import app.ui.binding.CodeScanBinding
import extensions.logScreenView
import app.ui2.requestCurrentLocation
import extensions.showErrorDialog
import extensions.showInfoDialog
import app.ui2.showRetryDialog
import app.ui2.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AppPreferences
import app.util.DateUtils
import app.util.FontCache
import java.util.Date

/**
 * Implements the listener interfaces of the game status, add-points and redeem dialogs so that
 * those dialogs can report back here and the scan loop can resume.
 */
class ScanFragment: BaseFragment(), BriviZoScanStatusDialog.GameScanListener, AddPointsDialog2.DismissListener, RedeemVoucherDialog.Listener {

    /**
     * Set in onCreateView, and every later access goes through a safe call.
     */
    private var binding: CodeScanBinding? = null
    /**
     * Non-null only when the argument was supplied. It enables the game-collection branch for
     * #05#/#04# codes and hides the send icon.
     */
    private var gameId: Long? = null
    /**
     * Chooses between startGame and getScoreAndCollectItem in collectItem, and also hides the send
     * icon when true.
     */
    private var startedByScan: Boolean = false
    /**
     * Non-null puts the screen in check-in/out mode, where only codes starting with #06# are
     * accepted. The value 1 asks for check-out confirmation and any other value asks for check-in.
     */
    private var checkInOutStatus: Int? = null
    /**
     * When true, and the scanned location has both coordinates, the device must be within the
     * account's tolerance distance before check-in/out is offered.
     */
    private var checkCoordinates: Boolean = false
    /**
     * Bit mask tested against the AppComponent.PARAMETER_FLAGS_* constants. With the default 0,
     * the guest-code branch is never taken and every processScanCode result falls through to "not
     * found"; only the game and check-in branches still work.
     */
    private var parameterFlags: Int = 0
    /**
     * Built only after the permission check and a 300 ms delay, so it is null until then. Every
     * startPreview call made before that is a no-op.
     */
    private var codeScanner: CodeScanner? = null

    /**
     * Passed with !! to BriviZoScanStatusDialog, so it must be assigned before a
     * getScoreAndCollectItem response arrives.
     */
    var gameStyle: Style? = null
    /**
     * Receives onScanSuccess after a started game, after a successful check-in/out, or when the
     * game status dialog is confirmed.
     */
    var listener: ScanListener? = null

    /**
     * Holds only the most recently assigned info, error or confirm dialog, so that onPause can
     * dismiss it. Earlier dialogs are no longer tracked once this is overwritten.
     */
    private var currentDialog: Dialog? = null

    /**
     * Inflates the layout and applies the style to the input font and the scanner frame. It then
     * reads the arguments, which may dispatch a preset code right away, starts the permission and
     * scanner setup, and hides any progress dialog.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_inventory, container, false)

        binding?.setStyle(style)

        logScreenView("scanner")

        FontCache.applyToEditText(style.paragraphFontName, style.paragraphFontSize, binding?.codeInput as EditText)
        binding?.codeScannerView?.let {
            it.setFrameColor(style.getColorForLayout(style.activeElementsColor))
            it.setFrameThickness(10)
            // Equal width and height ratios give a square scan frame.
            it.setFrameAspectRatio(18f, 18f)
        }

        // Must run after binding is set, because it reads views for the icon and the scanner
        // setup.
        initCode()

        initListeners()

        hideProgressDialog()

        return binding?.root
    }

    /**
     * Both factories write the argument keys that initCode reads. The key strings must match
     * exactly.
     */
    companion object {
        /**
         * The optional values are stored only when non-null, so initCode's containsKey checks
         * leave the field defaults in place. startedByScan defaults to false rather than null, so
         * it is stored unless null is passed explicitly. Example: newCodeInstance(null, 0, "t",
         * gameId = 5) yields gameId 5 and startedByScan false, which means game collection through
         * getScoreAndCollectItem.
         */
        fun newCodeInstance(code: String?, backgroundType: Int, screenTitle: String?, gameId: Long? = null, startedByScan: Boolean? = false, parameterFlags: Int? = null) =
            ScanFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_EXTRA_CODE", code)
                    if (gameId != null) {
                        putLong("KEY_EXTRA_GAME_ID", gameId)
                    }
                    if (startedByScan != null) {
                        putBoolean("KEY_EXTRA_IS_STARTED_BY_SCAN", startedByScan)
                    }
                    putString("KEY_EXTRA_FRAGMENT_TITLE", screenTitle)
                    putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
                    if (parameterFlags != null) {
                        putInt("KEY_EXTRA_PAREMETERS_FLAGS", parameterFlags)
                    }
                }
            }

        /**
         * Always stores a check-in/out status, and never a game id or flags, so parameterFlags
         * stays 0. Only #06# codes then reach checkLocationCode; everything else shows "not
         * found".
         */
        fun newCheckInInstance(backgroundType: Int, screenTitle: String?, checkInOutStatus: Int, checkCoordinates: Boolean, code: String?) =
            ScanFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_EXTRA_CHECK_IN_OUT_STATUS", checkInOutStatus)
                    putBoolean("KEY_EXTRA_CHECK_COORDINATES", checkCoordinates)
                    putString("KEY_EXTRA_FRAGMENT_TITLE", screenTitle)
                    putInt("KEY_EXTRA_BACKGROUND_TYPE", backgroundType)
                    if (code != null) {
                        putString("KEY_EXTRA_CODE", code)
                    }
                }
            }
    }

    /**
     * Offers two ways to submit typed text: the keyboard's Go action and a tap on the trailing
     * icon. Both ignore blank input.
     */
    private fun initListeners() {
        binding?.codeInput?.let { input ->
            input.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO && binding?.codeInput?.text?.isNotBlank() == true) {
                    binding?.codeInput?.text?.toString()?.let {
                        handleScannedCode(it)
                    }
                }
                true
            }

            // a tap on the right compound drawable sends the typed code
            input.setOnTouchListener { _, motionEvent ->
                return@setOnTouchListener if (motionEvent?.action == MotionEvent.ACTION_UP && motionEvent.rawX >= input.right - input.compoundDrawables[2].bounds.width()) {
                    if (binding?.codeInput?.text?.isNotBlank() == true) {
                        binding?.codeInput?.text?.toString()?.let {
                            handleScannedCode(it)
                        }
                    }
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Reads every mode field before dispatching the preset code, because handleScannedCode and
     * updateInputIcon branch on those fields. A preset code is handled before the scanner exists,
     * so its dialogs' startPreview calls do nothing at that point.
     */
    private fun initCode() {
        val bundle = requireArguments()
        if (bundle.containsKey("KEY_EXTRA_GAME_ID")) {
            gameId = bundle.getLong("KEY_EXTRA_GAME_ID")
        }
        if (bundle.containsKey("KEY_EXTRA_IS_STARTED_BY_SCAN")) {
            startedByScan = bundle.getBoolean("KEY_EXTRA_IS_STARTED_BY_SCAN")
        }
        if (bundle.containsKey("KEY_EXTRA_CHECK_IN_OUT_STATUS")) {
            checkInOutStatus = bundle.getInt("KEY_EXTRA_CHECK_IN_OUT_STATUS")
        }
        if (bundle.containsKey("KEY_EXTRA_CHECK_COORDINATES")) {
            checkCoordinates = bundle.getBoolean("KEY_EXTRA_CHECK_COORDINATES")
        }
        if (bundle.containsKey("KEY_EXTRA_PAREMETERS_FLAGS")) {
            parameterFlags = bundle.getInt("KEY_EXTRA_PAREMETERS_FLAGS")
        }
        if (bundle.containsKey("KEY_EXTRA_CODE")) {
            bundle.getString("KEY_EXTRA_CODE")?.let {
                handleScannedCode(it)
            }
        }
        updateInputIcon()

        binding?.codeScannerView?.let { scannerView ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (!requireContext().hasPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
                } else {
                    initBarcodeScanner(scannerView)
                }
            } else {
                if (!requireContext().hasPermissions(Manifest.permission.CAMERA)) {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
                } else {
                    initBarcodeScanner(scannerView)
                }
            }
        }
    }

    /**
     * Returns true only when every listed permission is granted. An empty list gives true.
     */
    private fun Context.hasPermissions(vararg permissions: String): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Launched in lifecycleScope, so the delayed construction is cancelled if the fragment is
     * destroyed during the 300 ms wait. Because the scan mode is SINGLE, each decode stops the
     * preview, and the result handlers restart it through startPreview.
     */
    private fun initBarcodeScanner(view: CodeScannerView) {
        lifecycleScope.launch {
            delay(300L)
            codeScanner = CodeScanner(requireContext(), view).apply {
                camera = CodeScanner.CAMERA_BACK
                formats = CodeScanner.ALL_FORMATS
                autoFocusMode = AutoFocusMode.SAFE
                scanMode = ScanMode.SINGLE
                isAutoFocusEnabled = true
                // Results are posted to the UI thread because handleScannedCode touches views and
                // shows dialogs.
                decodeCallback = DecodeCallback { result ->
                    requireActivity().runOnUiThread {
                        handleScannedCode(result.text)
                    }
                }
                errorCallback = ErrorCallback { error ->
                    requireActivity().runOnUiThread {
                        this@ScanFragment.showToast("Camera initialization error: " + error.message)
                    }
                }
                // A tap on the scanner view restarts a stopped preview, for example after a single
                // scan finished without a result dialog.
                view.setOnClickListener {
                    startPreview()
                }
                startPreview()
            }
        }
    }

    /**
     * Only the first grant result decides the outcome, and that is CAMERA, which is first in both
     * requested arrays. A denial leaves the screen.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                binding?.codeScannerView?.let {
                    initBarcodeScanner(it)
                }
            } else {
                onBackPressedSupport()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Returns before setting the icon or visibility in game, started-by-scan and check-in modes.
     * Otherwise it shows the field with a send arrow tinted in the active elements colour; the
     * tint is applied afterwards to the same drawable object.
     */
    private fun updateInputIcon() {
        if (checkInOutStatus != null || gameId != null || startedByScan) {
            return
        }
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_send_arrow)
        binding?.codeInput?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            it.visibility = View.VISIBLE
        }

        drawable?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            style.getColorForLayout(
                style.activeElementsColor), BlendModeCompat.SRC_ATOP))
    }

    /**
     * Checks the branches in order, so the first match wins, and ignores every code while the
     * activity's dialog flag is set. A code starting with #04# in game mode is taken by the game
     * branch before it could reach processScanCode. The third branch also fires for any code
     * whenever the input field holds text.
     */
    private fun handleScannedCode(code: String) {
        if(mainActivity.isDialogShown()) return

        if (gameId != null && (code.contains("#05#") || code.contains("#04#")) && checkInOutStatus == null) {
            // substringAfter returns the whole string when the marker is missing. Examples:
            // "#05#123#" gives "123" with type 6; "#04#77" gives "#04#77", and
            // substringBefore("#") turns that into "", which triggers the #04# fallback and yields
            // "77" with type 1.
            var collectItemCode = code.substringAfter("#05#").substringBefore("#")
            var collectItemType = 6
            if (collectItemCode.isEmpty()) {
                collectItemCode = code.substringAfter("#04#").substringBefore("#")
                collectItemType = 1
            }
            try {
                collectItem(collectItemType, collectItemCode.toLong())
            } catch (e: NumberFormatException) {
                // Non-numeric item codes, or codes with nothing after the marker, end here.
                // Dismissing the dialog resumes scanning.
                currentDialog = showInfoDialog(getString(R.string.scan_not_found), requireContext(), style) {
                    codeScanner?.startPreview()
                }
            }
        } else if (code.startsWith("#01#") && checkInOutStatus == null && (parameterFlags and AppComponent.PARAMETER_FLAGS_SCAN_ADD_POINTS) != 0) {
            handleGuestCode(code)
        } else if ((code.startsWith("#04#") || binding?.codeInput?.text.toString().isNotEmpty()) && checkInOutStatus == null) {
            processScanCode(code)
        } else if (code.startsWith("#06#") && checkInOutStatus != null) {
            checkLocationCode(code)
        } else {
            currentDialog = showInfoDialog(getString(R.string.scan_not_found), requireContext(), style) {
                codeScanner?.startPreview()
            }
        }
    }

    /**
     * The code is trimmed of '#', split on '#', and its last segment becomes the lookup code. The
     * third segment, if present, becomes the redeem amount. Example: "#04#12#ABC" gives parameters
     * "12" and cleanCode "ABC"; "#04#ABC" gives parameters "" and cleanCode "ABC"; a typed "XYZ"
     * splits into one segment and is sent unchanged.
     */
    private fun processScanCode(code: String) {
        val parsedCode = code.trim('#').split("#")
        var parameters = ""
        var cleanCode = code
        if (parsedCode.size > 2) {
            parameters = parsedCode[2]
        }
        if (parsedCode.size >= 2) {
            cleanCode = parsedCode.last()
        }

        if(mainActivity.isDialogShown()) return
        showProgressDialog()

        // The account id comes from a string resource parsed to Long.
        App.instance.raldeRelService.getScan(GetScanRequest(AppPreferences.guestId, getString(R.string.account_id).toLong(), cleanCode, AppPreferences.sessionToken).getQueryMap()).enqueue(object :
            Callback<GetScanResponse> {
            override fun onResponse(call: Call<GetScanResponse>, response: Response<GetScanResponse>) {
                if (!response.isSuccessful || response.body() == null) {
                    hideProgressDialog()
                    // Retry re-runs the whole dispatch with the original code, not just this
                    // request.
                    requireContext().showRetryDialog(style, null) {
                        showProgressDialog()
                        handleScannedCode(code)
                    }
                    return
                }
                val data = response.body()!!.data
                // A null data object makes all three type checks false and leads to "not found".
                val isCouponScan = (data?.type == 1)
                val isVoucherScan = (data?.type == 2)
                val isCodeScan = (data?.type == 3)

                // each result type is only handled when its parameter flag is set
                if (isCouponScan && (parameterFlags and AppComponent.PARAMETER_FLAGS_SCAN_BILL_SCANNING) != 0) {
                    showScanResultDialog(response)
                } else if (isVoucherScan && (parameterFlags and AppComponent.PARAMETER_FLAGS_SCAN_VOUCHER_ASSIGNMENT) != 0) {
                    response.body()?.data?.voucherData?.let {
                        handleVoucherScan(it)
                    }
                } else if (isCodeScan && (parameterFlags and AppComponent.PARAMETER_FLAGS_SCAN_VOUCHER_REDEEM) != 0) {
                    try {
                        // An empty or non-numeric third segment throws from toLong, and the check
                        // is then repeated with a null amount.
                        checkVoucher(cleanCode, parameters.toLong())
                    } catch (e: Exception) {
                        checkVoucher(cleanCode, null)
                    }
                } else {
                    hideProgressDialog()
                    currentDialog = showInfoDialog(getString(R.string.scan_not_found), requireContext(), style) {
                        codeScanner?.startPreview()
                    }
                }
            }

            override fun onFailure(call: Call<GetScanResponse>, t: Throwable) {
                hideProgressDialog()
                requireContext().showRetryDialog(style, null) {
                    showProgressDialog()
                    handleScannedCode(code)
                }
            }
        })
    }

    /**
     * First pops the scanner screen, then stops if a dialog is already flagged. Otherwise it sets
     * the flag and adds either the QR voucher dialog or the plain voucher dialog, depending on the
     * account's isEnspectMeEnabled setting. Both are marked as opened from a scan.
     */
    private fun showVoucherDialog(voucher: Voucher) {
        mainActivity.onBackPressed()
        if((context as MainActivity).isDialogShown()) return
        (context as MainActivity).setDialogShown(true)

        val dialogFragment: androidx.fragment.app.DialogFragment

        if ((context as MainActivity).getProgramData().configuration?.account?.isEnspectMeEnabled == true) {
            dialogFragment = VoucherQRDialog().newInstance(voucher, style, getString(R.string.default_currency), (context as MainActivity).getRollerFragment()).apply {
                setOpenedFromScan(true)
            }
            (context as MainActivity).supportFragmentManager.beginTransaction()
                .add(dialogFragment, VoucherQRDialog.getTag())
                .commit()

        } else {
            dialogFragment = VoucherDialog().newInstance(voucher, style, getString(R.string.default_currency), (context as MainActivity).getRollerFragment(), (context as MainActivity).getRollerFragment()).apply {
                setOpenedFromScan(true)
            }
            (context as MainActivity).supportFragmentManager.beginTransaction()
                .add(dialogFragment, VoucherDialog.getTagName())
                .commit()
        }
    }

    /**
     * If the program's vouchersToActivate list already holds a voucher with the same id, that
     * local copy is shown directly. Otherwise a claim is offered only when the voucher can be
     * activated, is activatable in the app, and its loyaltyGuestId differs from the current guest;
     * every other case shows the cannot-be-claimed error.
     */
    private fun handleVoucherScan(voucher: Voucher) {
        hideProgressDialog()
        if (mainActivity.isDialogShown()) return

        currentProgramData.vouchersToActivate.firstOrNull { it.id == voucher.id }?.let {
            showVoucherDialog(it)
        } ?: run {
            // Choosing "no" resumes scanning, while "yes" starts claimVoucher. The error dialogs
            // here are shown without a resume callback.
            currentDialog = if (voucher.voucherCanBeActivate() && voucher.canBeActivatedInApp == true) {
                if (voucher.loyaltyGuestId != AppPreferences.guestId) {
                    DialogHelper.createDialog(
                        requireContext(), getString(R.string.voucher_activate_confirm), getString(R.string.yes_text),
                        getString(R.string.no_text), style,
                        {
                            claimVoucher(voucher)
                        },
                        {
                            codeScanner?.startPreview()
                        }
                    )
                } else {
                    showErrorDialog(getString(R.string.api_status_voucher_cannot_be_claimed), requireContext(), style)
                }
            } else {
                showErrorDialog(getString(R.string.api_status_voucher_cannot_be_claimed), requireContext(), style)
            }
        }
    }

    /**
     * Shows the bill result with the API status passed through. A missing locationId is looked up
     * as 0. The dialog is shown on this fragment's fragment manager.
     */
    private fun showScanResultDialog(response: Response<GetScanResponse>) {
        hideProgressDialog()
        val data = response.body()?.data
        AddPointsDialog().newInstance(
            style,
            getString(R.string.default_currency),
            currentProgramData.getLocationById(data?.locationId ?: 0L),
            data?.checkNo,
            data?.value,
            data?.transactionDate,
            response.body()!!.status,
            (activity as MainActivity?)?.getRollerFragment()!!
        ).show(requireFragmentManager(), AddPointsDialog.TAG)
    }

    /**
     * Base screen settings: no header and no background animation, background type 0, and the
     * background image taken from the style.
     */
    override fun getHeaderGuidFile(): String? {
        return null
    }

    override fun getBackgroundAnimationGuid(): String? {
        return null
    }

    override fun getBackgroundType(): Int {
        return 0
    }

    override fun getBackgroundImageGuid(): String? {
        return style.backgroundImageGuid
    }

    /**
     * Dialog callback: clears the shared dialog flag and resumes single-shot scanning.
     */
    override fun onDialogDismissed() {
        mainActivity.setDialogShown(false)
        codeScanner?.startPreview()
    }

    /**
     * Same reset as onDialogDismissed, used by another of the implemented dialog listeners.
     */
    override fun onDismissed() {
        mainActivity.setDialogShown(false)
        codeScanner?.startPreview()
    }

    /**
     * Clears the flag set before the game status dialog opened and resumes scanning so another
     * item can be tried.
     */
    override fun onRetry() {
        mainActivity.setDialogShown(false)
        codeScanner?.startPreview()
    }

    /**
     * Closing the status dialog clears the dialog flag set when it opened, leaves the scanner and
     * reports success without an item code.
     */
    override fun onConfirm() {
        mainActivity.setDialogShown(false)
        mainActivity.onBackPressed()
        listener?.onScanSuccess()
    }

    /**
     * startedByScan is captured once at the start of the call. The startGame path needs both HTTP
     * success and statusId SUCCESS to count as done; it then pops the screen and reports the item
     * code. Otherwise it resumes preview and offers a retry, showing the API message when a body
     * exists.
     */
    private fun collectItem(itemType: Int, itemCode: Long) {
        val isStartedByScan = startedByScan
        showProgressDialog()
        if (isStartedByScan) {
            App.instance.raldeRelService.startGame(
                StartGameRequest(gameId, AppPreferences.guestId, itemType, itemCode)
            ).enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    hideProgressDialog()
                    if (response.isSuccessful && response.body()?.statusId == ApiStatus.SUCCESS.code) {
                        onBackPressedSupport()
                        listener?.onScanSuccess(itemCode)
                    } else {
                        codeScanner?.startPreview()
                        requireContext().showRetryDialog(style, response.body()?.let { getString(ApiStatus.getApiStatusByCode(it.statusId).message) }) {
                            showProgressDialog()
                            collectItem(itemType, itemCode)
                        }
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    hideProgressDialog()
                    requireContext().showRetryDialog(style, null) {
                        showProgressDialog()
                        collectItem(itemType, itemCode)
                    }
                }
            })
        } else {
            // The collect path returns without a dialog on HTTP failure or when a dialog is
            // already flagged. On success it sets the flag and shows the status dialog with this
            // fragment as listener, so onConfirm or onRetry later clears the flag. A network
            // failure only hides the progress dialog.
            App.instance.raldeRelService.getScoreAndCollectItem(GetScoreAndCollectItemRequest(gameId, AppPreferences.guestId, itemCode, AppPreferences.deviceId)).enqueue(object : Callback<GetScoreAndCollectItemResponse> {
                override fun onResponse(call: Call<GetScoreAndCollectItemResponse>, response: Response<GetScoreAndCollectItemResponse>) {
                    hideProgressDialog()
                    if (!response.isSuccessful || mainActivity.isDialogShown()) return

                    // show the collect status dialog
                    mainActivity.setDialogShown(true)
                    BriviZoScanStatusDialog.create(response.body()?.status!!, style, gameStyle!!, this@ScanFragment)
                        .show(mainActivity.supportFragmentManager, BriviZoScanStatusDialog.getTagName())
                }

                override fun onFailure(call: Call<GetScoreAndCollectItemResponse>, t: Throwable) {
                    hideProgressDialog()
                }
            })
        }
    }

    /**
     * The location id is the text after the last '#', so "#06#42" gives 42, and the location is
     * read from the local database. A parse failure such as "#06#abc" ends in the catch with "not
     * found". A known location with no coordinates, or with checkCoordinates off, goes straight to
     * confirmation.
     */
    private fun checkLocationCode(code: String) {
        try {
            val locationId = code.substringAfterLast("#").toLong()
            val location = databaseHelper.readLocationById(locationId)

            if (location != null) {
                if (location.latitude != null && location.longitude != null && checkCoordinates) {
                    requestCurrentLocation(requireContext(),
                        { myLocation ->
                            val destination = android.location.Location("dest")
                            destination.latitude = location.latitude!!
                            destination.longitude = location.longitude!!

                            // Uses the account's tolerance in metres, or 100 when none is stored.
                            // Example: a distance of 80 m with no stored tolerance passes, since
                            // 80 <= 100; 150 m shows the wrong-coordinates dialog.
                            val locationCheckToleranceInMeters = databaseHelper.readAccountInfo().locationCheckToleranceInMeters ?: 100
                            if (myLocation.distanceTo(destination) <= locationCheckToleranceInMeters) {
                                confirmCheckInOut(locationId, myLocation)
                            } else {
                                currentDialog = showInfoDialog(getString(R.string.scan_location_wrong_coordinates),
                                    requireContext(), style) {
                                    codeScanner?.startPreview()
                                }
                            }
                        },
                        {},
                    )
                } else {
                    confirmCheckInOut(locationId, null)
                }
            } else {
                currentDialog = showInfoDialog(getString(R.string.scan_location_not_found), requireContext(), style) {
                    codeScanner?.startPreview()
                }
            }
        } catch (e: Exception) {
            currentDialog = showInfoDialog(getString(R.string.scan_not_found), requireContext(), style) {
                codeScanner?.startPreview()
            }
        }
    }

    /**
     * Fetches guest data on behalf of the current guest at the checked-in location and hides the
     * progress dialog before any outcome, so callers do not hide it again. The onGuest block runs
     * only for a 2xx response that carries guestDetails. A network failure only hides the progress
     * dialog.
     */
    private fun fetchGuestDetails(guestId: Long, onGuest: (GuestDetails) -> Unit) {
        showProgressDialog()
        val request = GetLoyaltyGuestDataRequest(guestId,
            getString(R.string.account_id).toLong(),
            AppPreferences.checkedInLocationId,
            AppPreferences.guestId)
        App.instance.erewardMeService.getLoyaltyGuestData(request.queryMap).enqueue(object : Callback<BaseResponseWithData<GetLoyaltyGuestDataResponse>> {
            override fun onFailure(
                call: Call<BaseResponseWithData<GetLoyaltyGuestDataResponse>>,
                t: Throwable
            ) {
                hideProgressDialog()
            }

            override fun onResponse(
                call: Call<BaseResponseWithData<GetLoyaltyGuestDataResponse>>,
                response: Response<BaseResponseWithData<GetLoyaltyGuestDataResponse>>
            ) {
                hideProgressDialog()
                if (response.isSuccessful) {
                    response.body()?.data?.guestDetails?.let {
                        onGuest(it)
                    } ?: run {
                        // A 2xx response without guest details uses the body's statusId for the
                        // message, and requires a non-null body.
                        currentDialog = showInfoDialog(context?.getString(ApiStatus.getApiStatusByCode(response.body()!!.statusId).message),
                            requireContext(), style) {
                            codeScanner?.startPreview()
                        }
                    }
                } else {
                    // For non-2xx responses the statusId is read from the JSON error body.
                    // INTERNAL_SERVER_ERROR is used when parsing throws or yields no statusId.
                    val statusId = runCatching { Gson().fromJson(response.errorBody()?.charStream(), BaseResponseWithData::class.java)?.statusId }.getOrNull() ?: ApiStatus.INTERNAL_SERVER_ERROR.code
                    currentDialog = showInfoDialog(context?.getString(ApiStatus.getApiStatusByCode(statusId).message),
                        requireContext(), style) {
                        codeScanner?.startPreview()
                    }
                }
            }
        })
    }

    /**
     * Sets the dialog flag before asking for confirmation; choosing "no" clears it and resumes
     * scanning. A yes sends the check-in/out with the current local time in
     * "yyyy-MM-dd'T'HH:mm:ss" format and with coordinates only when a position was checked.
     */
    private fun confirmCheckInOut(locationId: Long, location: android.location.Location?) {
        val title: String = when (checkInOutStatus) {
            1 -> getString(R.string.check_in_out_check_out_confirm)
            else -> getString(R.string.check_in_out_check_in_confirm)
        }

        mainActivity.setDialogShown(true)

        currentDialog = DialogHelper.createDialog(
            requireContext(), title, getString(R.string.yes_text), getString(R.string.no_text), style,
            {
                showProgressDialog()
                App.instance.erewardMeService.checkInOut(CheckInOutRequest(AppPreferences.guestId,
                    getString(R.string.account_id).toInt(),
                    locationId,
                    false,
                    DateUtils.formatDate(Date(), "yyyy-MM-dd'T'HH:mm:ss"),
                    location?.latitude,
                    location?.longitude
                )).enqueue(object : Callback<BaseResponseWithData<CheckInOutResponse>> {
                    override fun onFailure(call: Call<BaseResponseWithData<CheckInOutResponse>>, t: Throwable) {
                        mainActivity.setDialogShown(false)
                        hideProgressDialog()
                        codeScanner?.startPreview()
                        currentDialog = showErrorDialog(getString(R.string.api_status_internal_server_error),
                            requireContext(), style)
                    }

                    override fun onResponse(
                        call: Call<BaseResponseWithData<CheckInOutResponse>>,
                        response: Response<BaseResponseWithData<CheckInOutResponse>>
                    ) {
                        hideProgressDialog()
                        mainActivity.setDialogShown(false)
                        // On success the screen is popped. Response status 1 stores this location
                        // as checked in and status 2 stores -1, which the > 0 checks elsewhere
                        // treat as not checked in. Other statuses leave the stored location
                        // unchanged. The POS integration value is stored and listeners get a null
                        // item code.
                        if (response.isSuccessful) {
                            mainActivity.onBackPressed()
                            when (response.body()?.data?.status) {
                                1 -> AppPreferences.checkedInLocationId = locationId
                                2 -> AppPreferences.checkedInLocationId = -1L
                            }
                            AppPreferences.setPosIntegration(response.body()?.data?.posIntegration)
                            listener?.onScanSuccess(null)
                        } else {
                            val statusId = runCatching { Gson().fromJson(response.errorBody()?.charStream(), BaseResponseWithData::class.java)?.statusId }.getOrNull() ?: ApiStatus.INTERNAL_SERVER_ERROR.code
                            currentDialog = showInfoDialog(context?.getString(ApiStatus.getApiStatusByCode(statusId).message),
                                requireContext(), style) {
                                codeScanner?.startPreview()
                            }
                        }
                    }
                })
            },
            {
                mainActivity.setDialogShown(false)
                codeScanner?.startPreview()
            }
        )
    }

    /**
     * With a loyalty guest id, the guest details are fetched first and passed to the dialog;
     * without one, the dialog gets null. Either way the dialog opens only when no dialog is
     * flagged, and it sets the flag itself.
     */
    private fun showRedeemDialog(code: String, response: CheckVoucherCouponResponse) {
        val loyaltyGuestId = response.loyaltyGuestId
        if (loyaltyGuestId != null) {
            fetchGuestDetails(loyaltyGuestId.toLong()) {
                if (!mainActivity.isDialogShown()) {
                    mainActivity.setDialogShown(true)
                    RedeemVoucherDialog.newInstance(style, it, response, code, this)
                        .show(mainActivity.supportFragmentManager, RedeemVoucherDialog.getTag())
                }
            }
        } else if (!mainActivity.isDialogShown()) {
            mainActivity.setDialogShown(true)
            RedeemVoucherDialog.newInstance(style, null, response, code, this)
                .show(mainActivity.supportFragmentManager, RedeemVoucherDialog.getTag())
        }
    }

    /**
     * The guest id is the text after the last '#', so "#01#9001" gives 9001. Adding points
     * requires a checked-in location above 0; otherwise the info dialog's dismissal leaves the
     * screen. This path does not set the dialog flag before showing AddPointsDialog2.
     */
    private fun handleGuestCode(code: String) {
        showProgressDialog()
        val guestId = code.substringAfterLast("#").toLongOrNull() ?: run {
            hideProgressDialog()
            currentDialog = showInfoDialog(getString(R.string.scan_not_found), requireContext(), style) {
                codeScanner?.startPreview()
            }
            return
        }
        if (AppPreferences.checkedInLocationId > 0L) {
            fetchGuestDetails(guestId) {
                if (!mainActivity.isDialogShown()) {
                    AddPointsDialog2.newInstance(style, it, this)
                        .show(mainActivity.supportFragmentManager, AddPointsDialog2.logTag)
                }
            }
        } else {
            hideProgressDialog()
            currentDialog = showInfoDialog(getString(R.string.check_in_out_check_in_required),
                requireContext(), style) {
                mainActivity.onBackPressed()
            }
        }
    }

    /**
     * Requires a checked-in location, and without one it leaves the screen after an info dialog.
     * amount is accepted but is not put into the request built here.
     */
    private fun checkVoucher(voucherCode: String, amount: Long?) {
        if(mainActivity.isDialogShown()) return

        showProgressDialog()

        if (AppPreferences.checkedInLocationId <= 0L) {
            mainActivity.setDialogShown(false)
            hideProgressDialog()
            currentDialog = showInfoDialog(getString(R.string.check_in_out_check_in_required),
                requireContext(), style) {
                mainActivity.onBackPressed()
            }
            return
        }

        App.instance.erewardMeService.checkVoucherCoupon(RedeemVoucherCouponRequest(
            voucherCode = voucherCode,
            accountId = getString(R.string.account_id).toLong(),
            locationId = AppPreferences.checkedInLocationId,
            userId = currentProgramData.guest.userId,
            guestId = AppPreferences.guestId,
        )).enqueue(object : Callback<BaseResponseWithData<CheckVoucherCouponResponse>> {
            override fun onFailure(
                call: Call<BaseResponseWithData<CheckVoucherCouponResponse>>,
                t: Throwable
            ) {
                hideProgressDialog()
                mainActivity.setDialogShown(false)
                codeScanner?.startPreview()
                currentDialog = showErrorDialog(getString(R.string.api_status_internal_server_error),
                    requireContext(), style)
            }

            override fun onResponse(
                call: Call<BaseResponseWithData<CheckVoucherCouponResponse>>,
                response: Response<BaseResponseWithData<CheckVoucherCouponResponse>>
            ) {
                hideProgressDialog()
                // A 2xx response with data opens the redeem dialog. A 2xx response without data
                // shows the message for its statusId and requires a non-null body.
                if (response.isSuccessful) {
                    response.body()?.data?.let {
                        showRedeemDialog(voucherCode, it)
                    } ?: run {
                        currentDialog = showInfoDialog(context?.getString(ApiStatus.getApiStatusByCode(response.body()!!.statusId).message),
                            requireContext(), style) {
                            codeScanner?.startPreview()
                        }
                    }
                } else {
                    mainActivity.setDialogShown(false)
                    // The error body is parsed with a TypeToken so that data deserializes as
                    // CheckVoucherCouponResponse. If its statusId is still SUCCESS, the data is
                    // used as a normal result.
                    val responseBody = Gson().fromJson<BaseResponseWithData<CheckVoucherCouponResponse>>(response.errorBody()?.charStream(),
                        object : TypeToken<BaseResponseWithData<CheckVoucherCouponResponse>>(){}.type)
                    if (responseBody.statusId == ApiStatus.SUCCESS.code) {
                        responseBody.data?.let {
                            showRedeemDialog(voucherCode, it)
                        }
                    } else {
                        currentDialog = showInfoDialog(context?.getString(ApiStatus.getApiStatusByCode(responseBody.statusId).message),
                            requireContext(), style) {
                            codeScanner?.startPreview()
                        }
                    }
                }
            }
        })
    }

    /**
     * On HTTP success the passed voucher is marked active with status 0 before the voucher dialog
     * opens. On a network failure, or on an error other than already-assigned, a retry dialog
     * re-runs this method.
     */
    private fun claimVoucher(voucher: Voucher) {
        showProgressDialog()
        App.instance.erewardMeService.claimVoucherItem(ClaimVoucherItemRequest(voucher.id, AppPreferences.guestId).getQueryMap()).enqueue(object :
            Callback<ClaimVoucherItemResponse> {
            override fun onFailure(
                call: Call<ClaimVoucherItemResponse>,
                t: Throwable
            ) {
                hideProgressDialog()
                requireContext().showRetryDialog(style, null) {
                    showProgressDialog()
                    claimVoucher(voucher)
                }
            }

            override fun onResponse(
                call: Call<ClaimVoucherItemResponse>,
                response: Response<ClaimVoucherItemResponse>
            ) {
                hideProgressDialog()
                if (response.isSuccessful) {
                    voucher.setActive(true)
                    voucher.status = 0

                    showVoucherDialog(voucher)
                } else {
                    // The error body is read once as a string.
                    // VOUCHER_ALREADY_ASSIGNED_TO_THIS_GUEST is treated like success and shows the
                    // voucher.
                    response.errorBody()?.string()?.let {
                        val responseBody = Gson().fromJson(it, BaseResponse::class.java)
                        if (responseBody.statusId == ApiStatus.VOUCHER_ALREADY_ASSIGNED_TO_THIS_GUEST.code) {
                            showVoucherDialog(voucher)
                        } else {
                            requireContext().showRetryDialog(style, getString(ApiStatus.getApiStatusByCode(responseBody.statusId).message)) {
                                showProgressDialog()
                                claimVoucher(voucher)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Releases the camera when the fragment is destroyed; onPause may already have released it.
     */
    override fun onDestroy() {
        super.onDestroy()
        codeScanner?.releaseResources()
    }

    /**
     * Dismisses the last tracked dialog and stops and releases the camera. onResume then calls
     * startPreview on the same scanner instance.
     */
    override fun onPause() {
        super.onPause()
        currentDialog?.dismiss()
        codeScanner?.stopPreview()
        codeScanner?.releaseResources()
    }

    override fun onResume() {
        super.onResume()
        codeScanner?.startPreview()
    }

    /**
     * gameItemCode carries the collected item code only on the startGame path. Check-in/out passes
     * null, and onConfirm uses the default.
     */
    interface ScanListener {
        fun onScanSuccess(gameItemCode: Long? = null)
    }
}
