package app.managers

import android.content.Context
import app.util.FileUtils
import java.io.InputStream

// A single requested file is written as is; several files arrive as one zip archive.
internal suspend fun saveZipFileCoroutine(files: List<String>, context: Context, stream: InputStream,
    callback: (() -> Unit)?) {

    if (files.size == 1) {
        // When no file name is built nothing is written, but the callback still runs.
        val file = FileUtils.buildFileName(null, files[0])
        file?.let { FileUtils.saveStream(context, stream, it) }
    } else FileUtils.unzipToFiles(context, stream, false)
    callback?.invoke()
}
