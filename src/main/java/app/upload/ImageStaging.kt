package app.upload

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import errors.ReportedException
import com.facebook.internal.Utility
import java.io.File
import java.io.FileNotFoundException

object ImageStaging {
    /**
     * Creates a [GraphRequest] that stages the image behind [imageUri] on me/staging_resources,
     * sent with the image/png mime type. The [GraphRequest] is not executed here.
     *
     * @param accessToken                               Access token to be used for the request. May be `null`.
     * @param imageUri                                  Uri to be staged. Only file:// and content:// Uris are supported.
     * @param callback                                  Callback to be called when the request completes. May be `null`.
     * @throws java.io.FileNotFoundException if the file of a file:// Uri cannot be opened
     * @throws ReportedException if the Uri is neither a file:// nor a content:// Uri
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun fromUri(
        accessToken: AccessToken?, imageUri: Uri,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        val path = imageUri.path
        return if (Utility.isFileUri(imageUri) && path != null) {
            fromFile(accessToken, File(path), callback)
        } else if (Utility.isContentUri(imageUri)) {
            // The mime type is always image/png, whatever the Uri actually holds.
            val type = "image/png"
            // Content Uris are not opened here; the Uri itself goes into the request, so
            // unreadable content surfaces only when the request runs.
            val part = GraphRequest.ParcelableResourceWithMimeType(imageUri, type)
            val parameters = Bundle(1)
            parameters.putParcelable("file", part)
            GraphRequest(
                accessToken, "me/staging_resources", parameters, HttpMethod.POST,
                callback
            )
        } else {
            throw ReportedException("The image Uri must be either a file:// or content:// Uri")
        }
    }

    /**
     * Creates a [GraphRequest] that stages an image file on me/staging_resources, sent with the
     * image/png mime type. The [GraphRequest] is not executed here.
     *
     * @param accessToken                               Access token to be used for the request. May be `null`.
     * @param file                                      The file that contains the image to stage.
     * @param callback                                  Callback to be called when the request completes. May be `null`.
     * @return the request that stages the file.
     * @throws java.io.FileNotFoundException if the file cannot be opened
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun fromFile(
        accessToken: AccessToken?, file: File?,
        callback: GraphRequest.Callback?,
    ): GraphRequest {
        // Opening here makes an unreadable file throw FileNotFoundException when the request is
        // built, not when it is executed.
        val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val type = "image/png"
        val part = GraphRequest.ParcelableResourceWithMimeType(pfd, type)
        val parameters = Bundle(1)
        // The request carries one parameter, "file", which holds the descriptor with its mime
        // type.
        parameters.putParcelable("file", part)
        return GraphRequest(
            accessToken, "me/staging_resources", parameters, HttpMethod.POST,
            callback
        )
    }
}
