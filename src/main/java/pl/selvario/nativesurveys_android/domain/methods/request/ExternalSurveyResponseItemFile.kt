/*
 * Gson-mapped description of one file attached to a survey answer.
 */
package pl.selvario.nativesurveys_android.domain.methods.request

import android.net.Uri
import com.google.gson.annotations.SerializedName

/**
 * fileUri has no SerializedName, so Gson would key it by its field name.
 */
data class ExternalSurveyResponseItemFile(
    @SerializedName("FileName")
    var fileName: String? = null,

    @SerializedName("FileType")
    var fileType: Int? = null,

    var fileUri: Uri? = null
)
