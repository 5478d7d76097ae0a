/*
 * Retrofit callback for a file download. A successful body stream goes to saveZipFileCoroutine on
 * the IO dispatcher, which saves the files and then runs the callback. A failure or unsuccessful
 * status runs the callback at once.
 */
package app.managers

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FileDownloadCallback(private val callback: (() -> Unit)?,
    private val files: List<String>, private val context: Context) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) { callback?.invoke() }
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // With a null body, no coroutine starts and the callback is not run.
            response.body()?.byteStream()?.let {
                GlobalScope.launch(Dispatchers.IO) { saveZipFileCoroutine(files, context, it, callback) }
            }
        } else callback?.invoke()
    }
}
