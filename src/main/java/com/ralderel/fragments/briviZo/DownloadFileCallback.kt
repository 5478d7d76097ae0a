package com.ralderel.fragments.briviZo

import android.content.Context
import com.ralderel.utils.FileUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Saves the file the progress screen is downloading (imagesToDownload[downloadIndex]) under its
 * full guid, then moves the screen's download chain on. A failed save or a network failure skips
 * the file.
 */
class DownloadFileCallback(
    private val context: Context,
    private val fragment: BriviZoProgressFragment
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val guid = fragment.imagesToDownload[fragment.downloadIndex].guid
            // A file that could not be saved is skipped, as a failed download is.
            FileUtils.saveFile(context, body.byteStream(), guid)
            fragment.getNextFileToDownload()
        } else {
            fragment.getNextFileToDownload()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        fragment.getNextFileToDownload()
    }
}
