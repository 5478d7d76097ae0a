/*
 * Is a row of the ORMLite table "Models" and the Gson shape of a server model record, keyed by the
 * server's ID rather than a generated id. manMod is persisted as its own column, but its getter
 * ignores the stored value and joins manufacturer and model with a space. Nulls therefore show as
 * text, e.g. "null B" when manufacturer is null.
 */
package com.ralderel.model

import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "Models")
data class Model(
        @SerializedName("ID")
        @DatabaseField(id = true)
        var id: Int = 0,

        @SerializedName("Manufacturer")
        @DatabaseField
        var manufacturer: String? = null,

        @SerializedName("Model")
        @DatabaseField
        var model: String? = null,

        @SerializedName("Description")
        @DatabaseField
        var description: String? = null,

        @SerializedName("IsDeleted")
        @DatabaseField
        var isDeleted: Boolean? = null,

        @SerializedName("IsActive")
        @DatabaseField
        var isActive: Boolean? = null,

        @SerializedName("IsActiveIM")
        @DatabaseField
        var isActiveIM: Boolean? = null,

        @SerializedName("IsAlertExist")
        @DatabaseField
        var isAlertExist: Boolean? = null
) {
    // The getter always builds the value from manufacturer and model; the setter only fills the stored column.
    @DatabaseField
    var manMod: String? = null
        get() = "$manufacturer $model"

    /**
     * Leaves out isAlertExist and manMod.
     */
    override fun toString(): String {
        return "Model(id=$id, manufacturer=$manufacturer, model=$model, description=$description" +
                ", isDeleted=$isDeleted, isActive=$isActive, isActiveIM=$isActiveIM)"
    }
}
