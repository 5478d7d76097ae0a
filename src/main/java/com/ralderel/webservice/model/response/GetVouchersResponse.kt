/*
 * Holds vouchers and a timestamp that Gson reads from the data and timestamp keys, and turns each
 * voucher picture into a download entry.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.DownloadFile
import com.ralderel.model.Voucher

data class GetVouchersResponse(
    @SerializedName(value = "data") @JvmField var vouchers: List<Voucher>? = null,
    @SerializedName(value = "timestamp") @JvmField var timestamp: Long? = null
) : BaseResponse() {
    fun getImageList(integer: Int?): List<DownloadFile>? {

        // A null list yields null, while an empty list yields an empty one.
        if (vouchers == null) {
            return null
        }

        val images: MutableList<DownloadFile> = ArrayList(vouchers!!.size)
        for (voucher: Voucher in vouchers!!) {
            images.add(DownloadFile(voucher.pictureGuid, integer))
        }

        return images

    }
}
