/*
 * Describes spinning wheel objects with an object type and a control type, both compared against
 * the companion codes. Unlike the nullable list, both types are non-null Ints.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName

data class GetSpinningWheelParameterResult(
    @SerializedName("SpinningWheelObjectList")
    val spinningWheelObjectList: List<SpinningWheelObjectList>?,

    @SerializedName("ObjectType")
    val objectType: Int,

    @SerializedName("ControlType")
    val controlType: Int
) {
    /**
     * Object types 1 to 3 match the GetScoreAndCollectItemResult parameter object types of the
     * same names. The control codes are read from controlType.
     */
    companion object {
        const val TYPE_PRODUCT = 1
        const val TYPE_PRODUCT_CATEGORY = 2
        const val TYPE_PROJECT_CATEGORY = 3
        const val TYPE_CONTROL_NONE = 0
        const val TYPE_CONTROL_DROPDOWN_SINGLE = 1
        const val TYPE_CONTROL_DROPDOWN_MULTIPLE = 2
    }
}
