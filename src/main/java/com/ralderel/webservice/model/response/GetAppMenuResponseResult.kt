/*
 * Holds the menu list and timestamp, and derives from them a component-visibility check and a
 * download list of menu and component images.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.AppComponent
import com.ralderel.model.AppMenu
import com.ralderel.model.DownloadFile
import app.ui2.prefixWithAppName

data class GetAppMenuResponseResult (
    @SerializedName("appMenus")
    val appMenus: List<AppMenu>? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null
) {
    /**
     * Stops at the first match; a null components list counts as none, and isDeleted must be
     * exactly false, so a null flag means hidden.
     */
    fun checkIsComponentVisible(type: Int): Boolean {
        if (appMenus == null)
            return false

        return appMenus.any { appMenu ->
            appMenu.components?.any { component ->
                component.type == type && component.isDeleted == false && component.visibilityType == AppMenu.checkUserVisibilityType()
            } ?: false
        }
    }

    fun getImagesList(fileType: Int?): MutableList<DownloadFile> {
        val files = mutableListOf<DownloadFile>()
        appMenus?.forEach { menu ->
            if (menu.isDeleted == false) {
                menu.fileGuid?.let {
                    files.add(DownloadFile(it.prefixWithAppName(), fileType))
                }
            }
            // Component logos are gathered even under a deleted menu; each GUID gets the app-name
            // prefix and the caller's fileType.
            menu.components?.forEach { component ->
                if (component.isDeleted == false) {
                    component.logoGuid?.let {
                        files.add(DownloadFile(it.prefixWithAppName(), fileType))
                    }
                }
            }
        }

        return files
    }
}
