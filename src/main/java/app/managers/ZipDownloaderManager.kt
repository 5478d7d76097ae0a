/*
 * Downloads only the files not yet stored locally. It filters the list, requests the rest in one
 * call with a maximum resolution, and lets FileDownloadCallback save them and run the callback. If
 * nothing is missing or the list is null, the callback runs immediately.
 */
package app.managers

import android.content.Context
import app.util.FileUtils
import com.ralderel.App
import com.ralderel.webservice.model.request.GetFilesRequest

object ZipDownloaderManager {

    fun getFiles(context: Context, files: List<String>?, width: Int?,
        callback: (() -> Unit)?) {

        val filteredFiles = ArrayList<String>()
        files?.forEach {
            // The local check uses the full name, but the request drops the prefix, e.g.
            // ralderel_a.png becomes a.png.
            if (!FileUtils.hasFile(context, it)) filteredFiles.add(it.replace("ralderel_", ""))
        }

        if (filteredFiles.isNotEmpty()) {

            // Without a width, the request asks for a maximum resolution of 720.
            val filesWidth = width ?: 720
            val getFilesRequest = GetFilesRequest(fileGuids = filteredFiles, maxResolution = filesWidth)
            val fileDownloadCall = App.getInstance().erewardMeService
                .getFile(getFilesRequest.getQueryMap())
            // The callback gets the filtered list, and its size decides whether the body is saved
            // as one file or unzipped.
            val fileDownloadCallback = FileDownloadCallback(callback, filteredFiles, context)
            fileDownloadCall.enqueue(fileDownloadCallback)

        } else callback?.invoke()
    }
}
