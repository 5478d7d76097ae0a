package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity

import com.ralderel.MainActivity
import com.ralderel.webservice.model.response.FileGallery

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

import pl.selvario.mylbpro.R

import app.base.ImageZoomFragment
import app.base.PdfFragment

object FileUtils {

    /**
     * A positive id wins over the guid; id 0 or below falls through. For example, id 12 gives
     * "ralderel_document_12".
     */
    fun buildFileName(mediaId: Int?, mediaGuid: String?): String? {
        return when {
            mediaId != null && mediaId > 0 -> "ralderel_document_$mediaId"
            mediaGuid != null -> "ralderel_$mediaGuid"
            else -> null
        }
    }
    // Universal: Find the first file inside filesDir whose name starts with fileName
    fun findFileInFilesDir(context: Context, fileName: String): File? {
        // Matches the exact name or the name followed by an extension, and the first match is
        // returned in listing order.
        return context.filesDir.listFiles { _, name ->
            name == fileName || name.startsWith("$fileName.")
        }?.firstOrNull()
    }

    // Check if file exists in files directory (image, doc, pdf, etc)
    fun hasFile(context: Context, fileName: String): Boolean {
        return findFileInFilesDir(context, fileName) != null
    }

    // Utility: Delete all cache files starting with fileName prefix
    fun deleteCacheFilesWithPrefix(context: Context, fileName: String) {
        // Only cacheDir is scanned, and a failed delete is ignored.
        context.cacheDir.listFiles()?.forEach { file ->
            if (file.name.startsWith(fileName)) {
                file.delete()
            }
        }
    }

    // Universal: Save an InputStream to filesDir (returns true if saved, false otherwise)
    fun saveStream(context: Context, inputStream: InputStream, fileName: String): Boolean {
        return try {
            val file = File(context.filesDir, fileName)
            // Appending the separator rejects filesDir itself and sibling paths such as "files2";
            // a name containing "../" that leaves filesDir returns false without writing.
            if (!file.canonicalPath.startsWith(context.filesDir.canonicalPath + File.separator)) {
                return false
            }
            file.outputStream().use { output ->
                val buffer = ByteArray(4096)
                var read: Int
                while (inputStream.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                // Stream is not closed by this class!
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    // Save an InputStream to filesDir through saveStream
    fun saveToFiles(context: Context, inputStream: InputStream, fileName: String): Boolean {
        return saveStream(context, inputStream, fileName)
    }

    // Universal: Open a file in the app's own viewer or in an external application
    fun openFile(activity: FragmentActivity, fileName: String, preserveHistory: Boolean, mediaType: Int?) {
        val file = findFile(activity, fileName)
        if (file != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val contentUri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
            // The file Uri is used only to read the extension for the MIME lookup; the content Uri
            // is what goes to other apps.
            val uri = Uri.fromFile(file)
            val mimeType = getMimeType(activity, uri)
            // The image check runs before the PDF check, so a file matching both opens as an
            // image.
            if (mediaType == 1 || (mimeType != null && mimeType.contains("image") && activity is MainActivity)) {
                activity as MainActivity
                if (preserveHistory) activity.addFragment(ImageZoomFragment.create(file.absolutePath, 0))
                else activity.replaceFragment(ImageZoomFragment.create(file.absolutePath, 0))
                return
            }

            if (mediaType == 4 || (mimeType != null && mimeType.contains("pdf") && activity is MainActivity)) {
                activity as MainActivity
                if (preserveHistory) activity.addFragment(PdfFragment.create(file.absolutePath))
                else activity.replaceFragment(PdfFragment.create(file.absolutePath))
                return
            }
            if (mediaType in listOf(7, 3, 5, 8, 2)) {
                // For these mediaType values the MIME type comes from FileGallery instead of the
                // file extension.
                intent.setDataAndType(contentUri, FileGallery.getMimeType(mediaType))
            } else {
                (activity as MainActivity).setLoading(false)
                intent.setDataAndType(contentUri, mimeType)
            }
            try {
                (activity as MainActivity).setLoading(false)
                activity.startActivity(intent)
            } catch (_: ActivityNotFoundException) {
                Toast.makeText(activity, R.string.no_application_error, Toast.LENGTH_SHORT).show()
            }
        } else {
            Log.e("FileUtils", "Can't find file")
        }
    }

    // Helper: Get mime type for file URI
    fun getMimeType(context: Context, uri: Uri): String? {
        return if (uri.scheme == "content") {
            context.contentResolver.getType(uri)
        } else {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            extension?.lowercase()?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        }
    }

    // Universal: unzip any zip InputStream to files dir
    fun unzipToFiles(
        context: Context,
        inputStream: InputStream,
        preserveExtension: Boolean
    ): Boolean {
        return try {
            ZipInputStream(BufferedInputStream(inputStream)).use { zis ->
                var entry = zis.nextEntry
                while (entry != null) {
                    val outputName = "ralderel_" + entry.name
                    val newFilename =
                        if (preserveExtension) outputName else outputName.substringBefore(".")
                    if (!entry.isDirectory) {
                        // Do not close the zip InputStream inside saveStream
                        if (!saveStream(context, zis, newFilename)) {
                            // Returning here leaves earlier entries on disk; the surrounding use
                            // still closes the zip stream.
                            return false
                        }
                    }
                    entry = zis.nextEntry
                }
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    // Universal: Find a file by name prefix inside files dir, then cache dir
    fun findFile(context: Context, fileName: String): File? {
        val filesDir = context.filesDir
        // filesDir is searched first; cacheDir is searched only when filesDir yields nothing.
        findUniqueFile(fileName, filesDir)?.let { return it }
        return findUniqueFile(fileName, context.cacheDir)
    }

    fun hasFileInStorage(context: Context, fileName: String): Boolean {
        return findFile(context, fileName) != null
    }

    private fun findUniqueFile(fileName: String, dir: File): File? {
        val files = dir.listFiles { _, name -> name == fileName || name.startsWith("$fileName.") } ?: return null
        // When more than one file matches, every match is deleted and null is returned,
        // so the caller treats it as missing.
        if (files.size > 1) {
            for (file in files) {
                file.delete()
            }
            return null
        }

        // A name containing ".html" anywhere, or with no dot at all, counts as not found.
        return files.firstOrNull()?.takeIf {
            // Reject HTML files or files without extension
            !it.name.contains(".html") && it.name.contains(".")
        }
    }

    fun getCompressFormat(filePath: String): Bitmap.CompressFormat? {
        return try {
            // Returns null when there is no dot, because lastIndexOf gives -1 and substring
            // throws. Matching is case-sensitive, so only ".png" and ".jpg" map to a format.
            when (filePath.substring(filePath.lastIndexOf("."))) {
                ".png" -> Bitmap.CompressFormat.PNG
                ".jpg" -> Bitmap.CompressFormat.JPEG
                else -> null
            }
        } catch (_: Exception) {
            null
        }
    }

    fun isImageFileName(fileName: String): Boolean {
        val extensions = listOf(".jpg", ".png", ".jpeg", ".gif", ".tiff")
        return extensions.any { fileName.endsWith(it, ignoreCase = true) }
    }

    fun copyUriToCache(uri: Uri, context: Context?): String? {
        if (context == null) return null
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(uri, null, null, null, null) ?: return null
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor.moveToFirst()
        val fileName = cursor.getString(nameIndex)
        cursor.close()
        // Only the last segment of the provider-supplied name is used, so the copy stays in cacheDir
        val file = File(context.cacheDir, File(fileName).name)
        try {
            contentResolver.openInputStream(uri)?.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var read: Int
                    while (inputStream.read(buffer).also { read = it } != -1) {
                        outputStream.write(buffer, 0, read)
                    }
                }
            } ?: return null
        } catch (e: Exception) {
            Log.e("Resolving Image Failed", e.message?:"Unknown error")
            return null
        }
        // Returns null when the provider gave no stream or copying threw.
        return file.path
    }

}
