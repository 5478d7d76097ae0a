/*
 * Loads app styles from a web service, saves them to the database and fetches the fonts and images
 * they reference. loadStyles stores the callbacks, sends the menu's component and source ids, and
 * passes each returned style to downloadStyleAssets. downloadStyleAssets appends the style's
 * images to downloadFiles and starts FontCache with this manager as listener. onFontsLoaded then
 * downloads the queued files by guid and calls the stored onCompleted once. The loadStyleBy
 * methods skip the network, read one stored style and start the same asset download.
 */
package app.managers

import android.content.Context
import app.util.AppPreferences
import app.util.FontCache
import app.util.ViewHelper
import com.ralderel.App
import com.ralderel.GetSyncDataLoadingActivity
import com.ralderel.MainActivity
import com.ralderel.database.DatabaseHelper
import com.ralderel.model.DownloadFile
import com.ralderel.model.Style
import com.ralderel.webservice.model.request.GetAppStyleRequest
import com.ralderel.webservice.model.response.BaseResponseWithData
import com.ralderel.webservice.model.response.GetAppStyleResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.selvario.mylbpro.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StyleAppManager(val context: Context) : FontCache.FontsLoadedListener {
    private val databaseHelper: DatabaseHelper = App.databaseHelper
    /**
     * Any context other than MainActivity or GetSyncDataLoadingActivity fails the cast here, so the
     * constructor throws ClassCastException.
     */
    private val screenMaxDimension = ViewHelper.getScreenMaxDimension(
        if (context is MainActivity) context else context as GetSyncDataLoadingActivity
    )
    private var onCompleted: ((style: Style?) -> Unit)? = null
    private var onSuccess: ((style: Style?) -> Unit)? = null
    private var onError: (() -> Unit)? = null
    private var fontsDownloading: Boolean = false
    /**
     * Appended to by downloadStyleAssets and read by onFontsLoaded, so it holds every style's
     * files queued on this instance.
     */
    private var downloadFiles: MutableList<DownloadFile> = mutableListOf()
    /**
     * Passed to onSuccess and onCompleted; only a style with neither componentId nor gameAccountId
     * sets it.
     */
    private var currentStyle: Style? = null
    private var refreshUi = true

    /**
     * Returns (componentIds, sourceObjectIds) from the stored menus; a null menu list or null
     * components yields empty lists.
     */
    private fun getComponentAndSourceIds(): Pair<MutableList<Long>, MutableList<Long>> {
        val componentIds = mutableListOf<Long>()
        val sourceObjectIds = mutableListOf<Long>()

        val menus = databaseHelper.readAppMenu()
        menus?.forEach {
            it.components?.forEach { component ->
                // Source object ids are only collected for game components
                component.sourceObjectId?.let { sourceObjectId ->
                    component.gameType?.let { sourceObjectIds.add(sourceObjectId.toLong()) }
                }

                component.id?.let { componentIds.add(it.toLong()) }
            }
        }

        return Pair(componentIds, sourceObjectIds)
    }

    private fun downloadStyleAssets(style: Style) {
        val fonts = mutableListOf<String?>()
        // A style with both ids skips this branch and takes both inner branches, queueing sticker,
        // default, spinning wheel and BriviZo images and fonts.
        if(style.componentId==null && style.gameAccountId==null){
            downloadFiles.addAll(style.getImageList(screenMaxDimension))
            fonts.addAll(style.fontsList)
            currentStyle = style
        } else {
            style.componentId?.let {
                downloadFiles.addAll(style.getImageStickersList(screenMaxDimension))
                downloadFiles.addAll(style.getImageDefaultList(screenMaxDimension))
                fonts.addAll(style.stickersComponentFontsList)
            }
            style.gameAccountId?.let {
                downloadFiles.addAll(style.getImageSpinningWheelList(screenMaxDimension))
                downloadFiles.addAll(style.getImageBriviZoList(screenMaxDimension))
                fonts.addAll(style.spinningWheelFontsList)
                fonts.addAll(style.briviZoFontsList)
            }
        }
        // Null font entries are dropped before FontCache is started with this instance as its
        // FontsLoadedListener.
        FontCache.initialize(context, fonts.filterNotNull(), this)
    }

    override fun onFontsLoaded() {
        // While a download is starting, further calls are ignored, so several styles in one
        // response can lead to one download pass.
        if (fontsDownloading) return
        fontsDownloading = true
        CoroutineScope(Dispatchers.Main).launch {
            val guids = downloadFiles.mapNotNull { it.guid }
            ZipDownloaderManager.getFiles(context, guids, 720) {
                if (refreshUi && context is MainActivity) {
                    context.clearCache()
                }
                // Cleared after the call, so the callback given to loadStyles runs at most once.
                onCompleted?.invoke(currentStyle)
                onCompleted = null
            }
            delay(300)
            // The flag stays set until 300 ms after getFiles returns.
            fontsDownloading = false
        }
    }

    fun loadStyles(
        refreshUi: Boolean = true,
        onFailed: (() -> Unit)? = null,
        onCompleted: (style: Style?) -> Unit,
        onSuccess: ((style: Style?) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        // These values replace those of any earlier call, so only the latest loadStyles callbacks
        // are kept.
        this.refreshUi = refreshUi
        this.onCompleted = onCompleted
        this.onSuccess = onSuccess
        this.onError = onError
        // Ids are read from the database before the network check, even when offline.
        val (componentIds, sourceObjectIds) = getComponentAndSourceIds()
        if (ViewHelper.isOnlineNetwork(context)) {
            // The last request field is true only when the configuration has non-empty
            // templateDataIds and checkUserPermission(436) passes.
            App.appComponent.getErewardMeService().getAppStyle(
                GetAppStyleRequest(
                    ViewHelper.getThemeMode(context),
                    context.getString(R.string.account_id).toLong(),
                    AppPreferences.getLanguage2(),
                    AppPreferences.getApplicationGuid(),
                    sourceObjectIds,
                    componentIds,
                    databaseHelper.readConfiguration()?.templateDataIds?.isNotEmpty() == true && databaseHelper.checkUserPermission(436)
                ).getQueryMap()
            ).enqueue(object : Callback<BaseResponseWithData<GetAppStyleResponse?>> {
                override fun onResponse(
                    call: Call<BaseResponseWithData<GetAppStyleResponse?>>,
                    response: Response<BaseResponseWithData<GetAppStyleResponse?>>
                ) {
                    if (response.isSuccessful) {
                        // An empty appStyles list still counts as success: onSuccess gets
                        // currentStyle and nothing is downloaded.
                        response.body()?.data?.appStyles?.let { appStyles ->
                            appStyles.forEach { style ->
                                downloadStyleAssets(style)
                                // Each style is saved after its assets are queued, in response
                                // order.
                                databaseHelper.saveStyle(style)
                            }
                            // The onSuccess parameter, not the stored property, is invoked when
                            // present; a response with styles returns before onFailed.
                            onSuccess?.invoke(currentStyle)
                            return
                        }
                    }
                    // Reached for an unsuccessful status or a null body, data or appStyles.
                    onFailed?.invoke()
                }

                override fun onFailure(call: Call<BaseResponseWithData<GetAppStyleResponse?>>, t: Throwable) {
                    onFailed?.invoke()
                }
            })
        } else {
            // When offline only onFailed runs; no stored callback is invoked.
            onFailed?.invoke()
        }
    }

    /**
     * Reads the stored style with no network call; onCompleted runs right away, before its assets
     * finish downloading. If no style is found, nothing is called.
     */
    fun loadStyleByComponentId(
        componentId: Int?,
        onCompleted: (style: Style) -> Unit
    ){
        databaseHelper.readStyleByComponentId(componentId)?.let {
            downloadStyleAssets(it)
            onCompleted(it)
        }
    }

    /**
     * Same flow as loadStyleByComponentId, keyed by component type.
     */
    fun loadStyleByComponentType(
        componentType: Int?,
        onCompleted: (style: Style) -> Unit
    ){
        databaseHelper.readStyleByComponentType(componentType)?.let {
            downloadStyleAssets(it)
            onCompleted(it)
        }
    }

    /**
     * Same flow, keyed by game account id; the style is found by that id, so it takes the
     * gameAccountId branch of downloadStyleAssets.
     */
    fun loadStyleByGameAccountId(
        gameAccountId: Long?,
        onCompleted: (style: Style) -> Unit
    ){
        databaseHelper.readStyleByGameAccountId(gameAccountId)?.let {
            downloadStyleAssets(it)
            onCompleted(it)
        }
    }
}
