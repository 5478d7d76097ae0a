/*
 * One project entry: an id, a deleted flag, and the ParameterJson key parsed into a Projects
 * object.
 */
package com.ralderel.webservice.model.response

import com.google.gson.annotations.SerializedName
import com.ralderel.model.DownloadFile
import com.ralderel.model.Projects

data class GetProjectsResult(
	@SerializedName("ProjectId")
	val projectId: Int? = null,
	@SerializedName("ParameterJson")
	val parameterJson: Projects? = null,
	@SerializedName("IsDeleted")
	val isDeleted: Boolean? = null
) {

	/**
	 * Pairs the logo guid with the caller's integer; a null parameterJson gives a null guid.
	 */
	fun getImage(integer : Int?):DownloadFile{
		return DownloadFile(parameterJson?.logoGuid,integer)
	}

}
